/*
 * Binds one tutorial page, keeping the root, its image and its title. inflate can also attach the
 * page to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import jp.co.honda.logr2.R;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class ImageTextBinding {
  /**
   * The guideline argument is accepted but not stored.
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

  /** Inflates item_tutorial_page, one tutorial page: an image over its text. */
  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view, so the returned value is the page root itself.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.item_tutorial_page, parent, false);
    // The page is added by hand only on request. With attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return new ImageTextBinding(root, root.findViewById(R.id.tutorial_page_guideline),
        root.findViewById(R.id.tutorial_page_image), root.findViewById(R.id.tutorial_page_title));
  }
}
