/*
 * Holds a scroll view root. Of the five views the constructor accepts, only the scroll view is
 * kept, and getRoot returns it; there is no inflate method.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class ScrollBinding {
  public ScrollBinding(@NonNull final ScrollView scrollView, @NonNull final ImageView image,
      @NonNull final ImageView nextImage, @NonNull final TextView title,
      @NonNull final TextView info) {
    this.scroll = scrollView;
  }

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public ScrollView getRoot() {
    return scroll;
  }

}
