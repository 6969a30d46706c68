/*
 * Measures the location management screen's third button and passes its width to the fragment. The
 * width is stored in the fragment's tabWidthA field, then updateTabWidths is called so it works
 * with the new value.
 */
package app.ui.callbacks;

import app.ui.binding.ButtonListBinding;

import com.dalbetec.hondalogr_ext.fragment.LocationManagementFragment;

public final class LocationManagementLayoutRunnable implements Runnable {
    public final LocationManagementFragment owner;
    public final ButtonListBinding binding;

    public LocationManagementLayoutRunnable(LocationManagementFragment locationManagementFragment, ButtonListBinding buttonListBinding) {
        this.owner = locationManagementFragment;
        this.binding = buttonListBinding;
    }

    @Override
    public final void run() {
        LocationManagementFragment locationManagementFragment = this.owner;
        ButtonListBinding buttonListBinding = this.binding;
        int defaultLocationId = LocationManagementFragment.DEFAULT_LOCATION_ID;
        // View.getWidth returns 0 until the button has been laid out, so this must run after
        // layout to record a real width.
        locationManagementFragment.tabWidthA = buttonListBinding.buttonThree.getWidth();
        locationManagementFragment.updateTabWidths();
    }
}
