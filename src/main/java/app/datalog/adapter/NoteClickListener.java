/*
 * Click handler that sends a setting's location id to the location adapter's onItemTapped
 * callback.
 */
package app.datalog.adapter;

import android.view.View;

import app.model.DataLogSettingType;

import kotlin.jvm.internal.Intrinsics;

public final class NoteClickListener implements View.OnClickListener {
    public final DataLogSettingType logData;
    public final LocationListAdapter owner;

    @Override
    public final void onClick(View view) {
        DataLogSettingType dataLogSettingType = this.logData;
        LocationListAdapter locationListAdapter = this.owner;
        Intrinsics.checkNotNullParameter(locationListAdapter, "this$0");
        // A null setting or a null location id makes the click do nothing, so the callback only
        // ever receives a non-null id.
        if (dataLogSettingType != null) {
            String str = dataLogSettingType.getLocationId();
            if (str != null) {
                locationListAdapter.onItemTapped.invoke(str);
            }
        }
    }

    public NoteClickListener(DataLogSettingType dataLogSettingType, LocationListAdapter locationListAdapter) {
        this.logData = dataLogSettingType;
        this.owner = locationListAdapter;
    }
}
