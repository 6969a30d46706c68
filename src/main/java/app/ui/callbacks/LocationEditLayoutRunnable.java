/*
 * Copies the current width of the map binding's second button into the location edit fragment,
 * then has the fragment recompute its layout widths.
 */
package app.ui.callbacks;

import app.ui.binding.MapBinding;
import com.dalbetec.hondalogr_ext.fragment.LocationEditFragment;

public final class LocationEditLayoutRunnable implements Runnable {

    public final LocationEditFragment fragment;
    public final MapBinding binding;

    public LocationEditLayoutRunnable(LocationEditFragment locationEditFragment, MapBinding mapBinding) {
        this.fragment = locationEditFragment;
        this.binding = mapBinding;
    }

    @Override
    public final void run() {
        LocationEditFragment fragment = this.fragment;
        MapBinding binding = this.binding;
        int defaultIndex = LocationEditFragment.NO_VALUE;

        // getWidth returns 0 until the button has been laid out, so running earlier stores 0; the
        // width is stored first so that updateLayoutWidths reads the new value.
        fragment.setSecondWidth(binding.buttonSecond.getWidth());
        fragment.updateLayoutWidths();
    }
}
