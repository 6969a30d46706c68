/*
 * Handles the tap on the end-point control of location registration. It logs the tap and resets
 * the view model's zoom step to 0. It then refits the camera through the fragment, returns the
 * screen to its start state and schedules a map refresh 10 ms later on the fragment's main
 * handler.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;
import app.ui.binding.LocationRegisterBinding;

import com.mapbox.maps.MapboxMap;
import com.dalbetec.hondalogr_ext.fragment.LocationRegisterFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LocationRegisterEndClickListener implements View.OnClickListener {
    public final LocationRegisterBinding binding;
    public final LocationRegisterFragment fragment;

    public LocationRegisterEndClickListener(LocationRegisterFragment fragment, LocationRegisterBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int zeroIndex = LocationRegisterFragment.zeroIndex;
        LocationRegisterFragment fragment = this.fragment;
        LocationRegisterBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Analytics.INSTANCE.logControlUse(UiElementId.SETTING_LOCATION_REGIST_END_POINT);
        fragment.getLocationRegisterViewModel().zoomStep = 0;
        MapboxMap mapboxMap = fragment.mMap;

        // mMap must be assigned before this tap; if it is not, the Kotlin lateinit error is thrown
        // and nothing below runs.
        if (mapboxMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMap");
        }

        fragment.updateCameraBounds(mapboxMap, binding);
        fragment.enterStartState(binding);
        // The refresh runs on the handler after this click handler returns, not inline.
        fragment.mainHandler.postDelayed(fragment.mapRefreshRunnable, 10L);
    }
}
