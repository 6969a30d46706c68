/*
 * Handles a tap on the saved-locations tab of the location management screen. It switches the
 * fragment's location flag to "MyLocation", logs the tap, moves the tab highlight and hides the
 * area setting button. It then shows either the unregistered view or the list of saved locations.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;
import app.ui.binding.ButtonListBinding;

import com.dalbetec.hondalogr_ext.fragment.LocationManagementFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LocationMyLocationClickListener implements View.OnClickListener {

    public final ButtonListBinding binding;
    public final LocationManagementFragment fragment;

    public LocationMyLocationClickListener(LocationManagementFragment fragment, ButtonListBinding buttonListBinding) {
        this.fragment = fragment;
        this.binding = buttonListBinding;
    }

    @Override
    public final void onClick(View view) {
        LocationManagementFragment this$0 = this.fragment;
        ButtonListBinding $this_apply = this.binding;
        int i = LocationManagementFragment.DEFAULT_LOCATION_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        // The tap acts only while the view model's loading flag is true. It clears the flag at
        // once, so a second tap does nothing until something sets the flag again.
        if (this$0.getLocationViewModel().isLoading()) {
            this$0.locationFlag = "MyLocation";
            this$0.getLocationViewModel().setLoading(false);
            Analytics.INSTANCE.logControlUse(UiElementId.SETTING_USE_LOCATION_MY_LOCATION);
            this$0.updateTabHighlight(this$0.locationFlag);
            View view2 = $this_apply.buttonOne;
            Intrinsics.checkNotNullExpressionValue(view2, "btAreaSetting");
            // The value 4 is View.INVISIBLE, so the button keeps its layout space.
            view2.setVisibility(4);
            // With no saved names the unregistered view is shown; otherwise the list is shown
            // first and then filled.
            if (this$0.myLocationNames.isEmpty()) {
                this$0.showUnregisteredView();
            } else {
                this$0.showListView();
                this$0.populateList();
            }
        }
    }
}
