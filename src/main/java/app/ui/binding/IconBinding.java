package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class IconBinding {
  /**
   * icon holds the image argument. iconBgImage is not kept, so only the root and icon are
   * reachable from this binding.
   */
  public IconBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView image,
      @NonNull final ImageView iconBgImage) {
    this.root = rootView;
    this.icon = image;
  }

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

}
