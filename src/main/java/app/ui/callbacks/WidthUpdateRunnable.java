/*
 * Runnable that records the measured width of the second button in fragment.tabWidthB, then has
 * the fragment recompute its tab widths from that value.
 */
package app.ui.callbacks;

import com.dalbetec.hondalogr_ext.fragment.LocationManagementFragment;

import app.ui.binding.ButtonListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class WidthUpdateRunnable implements Runnable {
    public final LocationManagementFragment fragment;
    public final ButtonListBinding binding;

    public WidthUpdateRunnable(LocationManagementFragment locationManagementFragment, ButtonListBinding buttonListBinding) {
        this.fragment = locationManagementFragment;
        this.binding = buttonListBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LocationManagementFragment locationManagementFragment = this.fragment;
        ButtonListBinding buttonListBinding = this.binding;
        int i2 = LocationManagementFragment.DEFAULT_LOCATION_ID;
        Intrinsics.checkNotNullParameter(locationManagementFragment, "this$0");
        Intrinsics.checkNotNullParameter(buttonListBinding, "$this_apply");
        // getWidth returns 0 before the button has been laid out, so a run before layout stores 0.
        locationManagementFragment.tabWidthB = buttonListBinding.buttonTwo.getWidth();
        // Called after the field is stored, so the update sees the new width.
        locationManagementFragment.updateTabWidths();
    }
}
