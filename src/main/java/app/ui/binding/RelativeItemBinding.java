package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class RelativeItemBinding {
  /**
   * Field names differ from parameter names: image becomes thumbnail, title becomes titleText,
   * subtitle becomes subtitleText and box becomes actions. image2 is a LinearLayout and is not
   * stored.
   */
  public RelativeItemBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView image, @NonNull final ImageView moreButton,
      @NonNull final TextView title, @NonNull final TextView subtitle,
      @NonNull final LinearLayout image2, @NonNull final LinearLayout box) {
    this.root = rootView;
    this.thumbnail = image;
    this.titleText = title;
    this.subtitleText = subtitle;
    this.actions = box;
  }

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout actions;

}
