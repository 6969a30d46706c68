/*
 * Copies the measured width of the first map button into the fragment, then has the fragment
 * recompute its layout widths.
 */
package app.ui.callbacks;

import app.ui.binding.MapBinding;

import com.dalbetec.hondalogr_ext.fragment.LocationEditFragment;

public final class LocationEditWidthRunnable implements Runnable {

  public final LocationEditFragment fragment;

  public final MapBinding binding;

  public LocationEditWidthRunnable(LocationEditFragment locationEditFragment, MapBinding mapBinding) {
    this.fragment = locationEditFragment;
    this.binding = mapBinding;
  }

  @Override // java.lang.Runnable
  public final void run() {
    LocationEditFragment fragment = this.fragment;
    MapBinding binding = this.binding;
    // getWidth returns 0 until the view has been laid out, so this must run after a layout pass.
    fragment.setFirstWidth(binding.buttonFirst.getWidth());
    fragment.updateLayoutWidths();
  }
}
