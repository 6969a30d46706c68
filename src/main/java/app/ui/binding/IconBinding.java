/*
 * Binds the splash layout, keeping its root and the icon image.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.honda.logr2.R;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class IconBinding {
  /**
   * iconBgImage is accepted but not stored.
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

  /** Inflates fragment_splash, the logo over its background. */
  @NonNull
  public static IconBinding inflate(@NonNull LayoutInflater inflater) {
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_splash, null, false);
    // The root is cast to ConstraintLayout before the lookups, so a root of another class fails
    // with ClassCastException. A missing icon id leaves icon null.
    return new IconBinding(root, root.findViewById(R.id.icon), root.findViewById(R.id.icon_bg_image));
  }

}
