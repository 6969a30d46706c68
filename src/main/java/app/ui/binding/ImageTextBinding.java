package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class ImageTextBinding {
  /**
   * Stores the root, image and title; the guideline argument has no field. None of the arguments
   * is checked for null at run time.
   */
  public ImageTextBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Guideline guideline, @NonNull final ImageView image,
      @NonNull final TextView title) {
    this.root = rootView;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

}
