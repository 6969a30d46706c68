/*
 * Switches the location management screen to the preset-location tab on click, but only while the
 * location view model is not loading and the screen is enabled. It sets the fragment's flag and
 * loading state, records the click and updates the tab highlight with the new flag. It shows the
 * area button when there is more than one area, then shows either the preset list or the
 * unregistered view.
 */
package app.ui.callbacks;

import android.view.View;

import com.dalbetec.hondalogr_ext.fragment.LocationManagementFragment;

import app.analytics.Analytics;
import app.screen.UiElementId;
import app.ui.binding.ButtonListBinding;

public final class LocationPresetClickListener implements View.OnClickListener {
    public final LocationManagementFragment fragment;
    public final ButtonListBinding binding;

    public LocationPresetClickListener(LocationManagementFragment locationManagementFragment, ButtonListBinding buttonListBinding) {
        this.fragment = locationManagementFragment;
        this.binding = buttonListBinding;
    }

    @Override
    public final void onClick(View view) {
        LocationManagementFragment locationManagementFragment = this.fragment;
        ButtonListBinding buttonListBinding = this.binding;
        // Both conditions must hold; otherwise the click does nothing at all, not even analytics.
        if (!locationManagementFragment.getLocationViewModel().isLoading() && locationManagementFragment.getMainViewModel().getScreen().getEnabled()) {
            locationManagementFragment.locationFlag = "PresetLocation";
            locationManagementFragment.getLocationViewModel().setLoading(true);
            Analytics.INSTANCE.logControlUse(UiElementId.SETTING_USE_LOCATION_PRESET);
            locationManagementFragment.updateTabHighlight(locationManagementFragment.locationFlag);
            // With an areaList size of 1 the button's visibility is left as is; with 2 or more it
            // is set to 0, which is View.VISIBLE.
            if (locationManagementFragment.areaList.size() > 1) {
                View btAreaSetting = buttonListBinding.buttonOne;
                btAreaSetting.setVisibility(0);
            }
            // A non-empty presetNames shows and fills the list and returns; an empty one shows the
            // unregistered view instead.
            if (!locationManagementFragment.presetNames.isEmpty()) {
                locationManagementFragment.showListView();
                locationManagementFragment.populateList();
                return;
            }
            locationManagementFragment.showUnregisteredView();
        }
    }
}
