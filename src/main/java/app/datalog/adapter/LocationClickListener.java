/*
 * Click handler that hands the tapped saved location's id to the adapter's onItemTapped callback.
 */
package app.datalog.adapter;

import android.view.View;

import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocationClickListener implements View.OnClickListener {
    public final LocationListAdapter owner;
    /**
     * The constructor accepts null here, and a null only fails at click time.
     */
    public final MyLocationListData location;

    @Override
    public final void onClick(View view) {
        LocationListAdapter locationListAdapter = this.owner;
        MyLocationListData myLocationListData = this.location;
        Intrinsics.checkNotNullParameter(locationListAdapter, "this$0");
        Function1<String, Unit> function1 = locationListAdapter.onItemTapped;
        // Throws if the location is null rather than calling the callback with nothing, and the id
        // is read from the nested location info.
        Intrinsics.checkNotNull(myLocationListData);
        function1.invoke(myLocationListData.getLocationInfo().getLocationId());
    }

    public LocationClickListener(LocationListAdapter locationListAdapter, MyLocationListData myLocationListData) {
        this.owner = locationListAdapter;
        this.location = myLocationListData;
    }
}
