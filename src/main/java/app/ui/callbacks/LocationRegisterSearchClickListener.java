/*
 * Handles the search tap on the location register screen. It logs the tap and then, using the
 * fragment's map, saves the camera state, puts the binding into the preview state, shows the
 * activity's cancel button and schedules a map refresh 10 ms later on the fragment's main handler.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.ui.binding.LocationRegisterBinding;
import app.screen.UiElementId;

import com.mapbox.maps.MapboxMap;
import com.dalbetec.hondalogr_ext.activity.MainActivity;
import com.dalbetec.hondalogr_ext.fragment.LocationRegisterFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LocationRegisterSearchClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final LocationRegisterBinding binding;
    public final LocationRegisterFragment fragment;

    public LocationRegisterSearchClickListener(LocationRegisterFragment locationRegisterFragment, LocationRegisterBinding locationRegisterBinding, MainActivity mainActivity) {
        this.fragment = locationRegisterFragment;
        this.binding = locationRegisterBinding;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LocationRegisterFragment locationRegisterFragment = this.fragment;
        LocationRegisterBinding locationRegisterBinding = this.binding;
        MainActivity mainActivity = this.activity;
        int i = LocationRegisterFragment.zeroIndex;
        Intrinsics.checkNotNullParameter(locationRegisterFragment, "this$0");
        Intrinsics.checkNotNullParameter(locationRegisterBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(mainActivity, "$activity");
        Analytics analytics = Analytics.INSTANCE;
        Analytics.INSTANCE.logControlUse(UiElementId.SETTING_LOCATION_REGIST_NEXT_SEARCH);
        // If mMap is null, an uninitialized-property exception is thrown and nothing after the log
        // runs.
        MapboxMap mapboxMap = locationRegisterFragment.mMap;
        if (mapboxMap != null) {
            locationRegisterFragment.saveCameraState(mapboxMap);
            locationRegisterFragment.enterPreviewState(locationRegisterBinding);
            mainActivity.showCancelButton();
            // The refresh is posted rather than run, so it happens after this click handler
            // returns, at least 10 ms later.
            locationRegisterFragment.mainHandler.postDelayed(locationRegisterFragment.mapRefreshRunnable, 10L);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mMap");
        throw null;
    }
}
