/*
 * Registers a new location when the register screen's button is clicked. The click first resets
 * the fragment's registerLocationData. It then fills that data with the name typed into the
 * binding's input and eight numbers taken from the fragment's polylinePoints. Next it gives the
 * fragment a fresh random UUID as locationId. Finally it passes that id and the data to the
 * setting view model's registerMyLocation. The location view model's zoomStep decides which
 * polyline entries supply the eight numbers.
 */
package app.ui.callbacks;

import android.view.View;

import com.dalbetec.hondalogr_ext.data.api.setting.RegisterLocationInfoData;
import com.dalbetec.hondalogr_ext.data.api.setting.RegisterMyLocationData;
import com.dalbetec.hondalogr_ext.fragment.LocationRegisterFragment;
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel;

import app.ui.binding.LocationRegisterBinding;

import java.util.UUID;

public final class LocationRegisterClickListener implements View.OnClickListener {
    public final LocationRegisterFragment fragment;

    @Override
    public final void onClick(View view) {
        LocationRegisterFragment locationRegisterFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationRegisterFragment, "this$0");
        // A placeholder with an empty name and zero coordinates is installed first. Its fields are
        // replaced by setLocationInfo in either branch below.
        RegisterLocationInfoData registerLocationInfoData = new RegisterLocationInfoData("", 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d);
        locationRegisterFragment.registerLocationData = new RegisterMyLocationData(registerLocationInfoData);
        // With zoomStep 0, entries 0 to 7 are read, so polylinePoints needs at least eight
        // entries. Any other zoomStep reads entries 0 to 3 and passes those four twice, so four
        // entries are enough. Fewer entries make get throw IndexOutOfBoundsException.
        if (locationRegisterFragment.getLocationRegisterViewModel().zoomStep == 0) {
            RegisterMyLocationData registerMyLocationData = locationRegisterFragment.registerLocationData;
            LocationRegisterBinding binding = null;
            if (registerMyLocationData == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("data");
                throw null;
            }
            LocationRegisterBinding currentBinding = locationRegisterFragment.binding;
            // throwUninitializedPropertyAccessException always throws, so the binding dereference
            // below is reached only with a non-null binding.
            if (currentBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding = currentBinding;
            }
            // Each entry is cast to Number, so any boxed numeric type works. An element that is
            // not a Number throws ClassCastException.
            registerMyLocationData.setLocationInfo(new RegisterLocationInfoData(binding.locationRegisterLocationNameInput.getText().toString(), ((Number) locationRegisterFragment.polylinePoints.get(0)).doubleValue(), ((Number) locationRegisterFragment.polylinePoints.get(1)).doubleValue(), ((Number) locationRegisterFragment.polylinePoints.get(2)).doubleValue(), ((Number) locationRegisterFragment.polylinePoints.get(3)).doubleValue(), ((Number) locationRegisterFragment.polylinePoints.get(4)).doubleValue(), ((Number) locationRegisterFragment.polylinePoints.get(5)).doubleValue(), ((Number) locationRegisterFragment.polylinePoints.get(6)).doubleValue(), ((Number) locationRegisterFragment.polylinePoints.get(7)).doubleValue()));
        } else {
            RegisterMyLocationData registerMyLocationData = locationRegisterFragment.registerLocationData;
            LocationRegisterBinding binding = null;
            if (registerMyLocationData == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("data");
                throw null;
            }
            LocationRegisterBinding currentBinding = locationRegisterFragment.binding;
            if (currentBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding = currentBinding;
            }
            registerMyLocationData.setLocationInfo(new RegisterLocationInfoData(binding.locationRegisterLocationNameInput.getText().toString(), ((Number) locationRegisterFragment.polylinePoints.get(0)).doubleValue(), ((Number) locationRegisterFragment.polylinePoints.get(1)).doubleValue(), ((Number) locationRegisterFragment.polylinePoints.get(2)).doubleValue(), ((Number) locationRegisterFragment.polylinePoints.get(3)).doubleValue(), ((Number) locationRegisterFragment.polylinePoints.get(0)).doubleValue(), ((Number) locationRegisterFragment.polylinePoints.get(1)).doubleValue(), ((Number) locationRegisterFragment.polylinePoints.get(2)).doubleValue(), ((Number) locationRegisterFragment.polylinePoints.get(3)).doubleValue()));
        }
        // A new UUID is drawn on every click, so repeated clicks register the location under
        // different ids.
        String uuid = UUID.randomUUID().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        locationRegisterFragment.locationId = uuid;
        SettingViewModel settingViewModel = locationRegisterFragment.getSettingViewModel();
        String str = locationRegisterFragment.locationId;
        if (str == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("locationId");
            throw null;
        }
        // registerLocationData was assigned at the start of this click, so this check passes
        // unless another thread cleared it.
        RegisterMyLocationData registerMyLocationData = locationRegisterFragment.registerLocationData;
        if (registerMyLocationData != null) {
            settingViewModel.registerMyLocation(str, registerMyLocationData);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
    }

    public LocationRegisterClickListener(LocationRegisterFragment locationRegisterFragment) {
        this.fragment = locationRegisterFragment;
    }
}
