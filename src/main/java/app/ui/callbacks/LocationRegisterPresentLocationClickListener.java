/*
 * Handles a tap on the present-location control of the location register screen: the tap is logged
 * first, then the fragment's moveToCurrentLocation is called.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.LocationRegisterFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LocationRegisterPresentLocationClickListener implements View.OnClickListener {
    public final LocationRegisterFragment fragment;

    public LocationRegisterPresentLocationClickListener(LocationRegisterFragment locationRegisterFragment) {
        this.fragment = locationRegisterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LocationRegisterFragment locationRegisterFragment = this.fragment;
        int i = LocationRegisterFragment.zeroIndex;
        // Throws if the fragment is null, before anything is logged.
        Intrinsics.checkNotNullParameter(locationRegisterFragment, "this$0");
        Analytics analytics = Analytics.INSTANCE;
        Analytics.INSTANCE.logControlUse(UiElementId.SETTING_LOCATION_REGIST_PRESENT_LOCATION);
        // All location work is left to the fragment; this listener holds no state beyond the
        // fragment reference.
        locationRegisterFragment.moveToCurrentLocation();
    }
}
