/*
 * Handles the lapped-registration button on the location register map. It logs the control use,
 * resets the view model's zoom step to 1, calls updateCameraBounds and then enterFinishState on
 * the fragment with the binding, and finally schedules the fragment's map refresh runnable.
 */
package app.ui.callbacks;

import android.view.View;

import com.mapbox.maps.MapboxMap;
import com.dalbetec.hondalogr_ext.fragment.LocationRegisterFragment;

import app.ui.binding.LocationRegisterBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LocationRegisterClickListener4 implements View.OnClickListener {
    public final LocationRegisterBinding binding;
    public final LocationRegisterFragment fragment;


    public LocationRegisterClickListener4(LocationRegisterFragment locationRegisterFragment, LocationRegisterBinding locationRegisterBinding) {
        this.fragment = locationRegisterFragment;
        this.binding = locationRegisterBinding;
    }

    @Override
    public final void onClick(View view) {
        LocationRegisterFragment locationRegisterFragment = this.fragment;
        LocationRegisterBinding locationRegisterBinding = this.binding;
        int i = LocationRegisterFragment.zeroIndex;
        Intrinsics.checkNotNullParameter(locationRegisterFragment, "this$0");
        Intrinsics.checkNotNullParameter(locationRegisterBinding, "$this_apply");
        app.analytics.Analytics.INSTANCE.logControlUse(app.screen.UiElementId.SETTING_LOCATION_REGIST_LAPPED);
        locationRegisterFragment.getLocationRegisterViewModel().zoomStep = 1;
        MapboxMap mapboxMap = locationRegisterFragment.mMap;
        // The fragment's map must already be assigned. Otherwise
        // UninitializedPropertyAccessException for mMap is thrown, after the analytics log and the
        // zoom reset have already taken effect.
        if (mapboxMap != null) {
            locationRegisterFragment.updateCameraBounds(mapboxMap, locationRegisterBinding);
            locationRegisterFragment.enterFinishState(locationRegisterBinding);
            // The refresh is posted with a 10 ms delay on the fragment's handler, so it runs only
            // after this click handler has returned.
            locationRegisterFragment.mainHandler.postDelayed(locationRegisterFragment.mapRefreshRunnable, 10L);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mMap");
        throw null;
    }
}
