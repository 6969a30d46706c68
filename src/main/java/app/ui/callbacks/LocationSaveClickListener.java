/*
 * Saves an edited location. On click it reads the name from the search field and the four points
 * held by the edit fragment, packs the name and eight coordinates into RegisterLocationInfoData,
 * and asks the setting view model to register it under the fragment's uuid.
 */
package app.ui.callbacks;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.dalbetec.hondalogr_ext.data.api.setting.RegisterLocationInfoData;
import com.dalbetec.hondalogr_ext.data.api.setting.RegisterMyLocationData;
import com.dalbetec.hondalogr_ext.fragment.LocationEditFragment;
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel;

import app.ui.binding.MapBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSaveClickListener implements View.OnClickListener {
    public final MapBinding  binding;
    public final LocationEditFragment fragment;

    public LocationSaveClickListener(MapBinding mapBinding, LocationEditFragment locationEditFragment) {
        this.binding = mapBinding;
        this.fragment = locationEditFragment;
    }

    @Override
    public final void onClick(View view) {
        MapBinding mapBinding = this.binding;
        LocationEditFragment locationEditFragment = this.fragment;
        int i = LocationEditFragment.NO_VALUE;
        Intrinsics.checkNotNullParameter(mapBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(locationEditFragment, "this$0");
        // The name is taken exactly as typed; this listener neither trims nor rejects it.
        String locationName = mapBinding.searchField.getText().toString();
        SettingViewModel settingViewModel = locationEditFragment.getSettingViewModel();
        String str = locationEditFragment.uuid;
        // If uuid is still null, nothing is sent to the view model and
        // UninitializedPropertyAccessException for uuid is thrown.
        if (str != null) {
            // Each of pointOne to pointFour must be non-null, because its latitude and longitude
            // are read directly.
            LatLng latLng = locationEditFragment.pointOne;
            double d = latLng.latitude;
            double d2 = latLng.longitude;
            LatLng latLng2 = locationEditFragment.pointTwo;
            double d3 = latLng2.latitude;
            double d4 = latLng2.longitude;
            LatLng latLng3 = locationEditFragment.pointThree;
            double d5 = latLng3.latitude;
            double d6 = latLng3.longitude;
            LatLng latLng4 = locationEditFragment.pointFour;
            double d7 = latLng4.latitude;
            double d8 = latLng4.longitude;
            // The eight values go in as latitude then longitude for points one to four in turn, so
            // this order must match the constructor's parameter order.
            RegisterLocationInfoData registerLocationInfoData = new RegisterLocationInfoData(locationName, d, d2, d3, d4, d5, d6, d7, d8);
            settingViewModel.registerMyLocation(str, new RegisterMyLocationData(registerLocationInfoData));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("uuid");
        throw null;
    }
}
