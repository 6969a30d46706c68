/*
 * Binds one row of the vehicle item list: inflate looks up six views by id, and the constructor
 * keeps the root, a thumbnail, two texts and an actions layout.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import jp.co.honda.logr2.R;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class RelativeItemBinding {
  /**
   * moreButton and image2 are accepted but dropped. box becomes actions and image becomes
   * thumbnail.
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

  /** A row of the vehicle item order list (item_vehicle_item). */
  @NonNull
  public static RelativeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the row carries no parent layout params until it is added to a
    // container.
    RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.item_vehicle_item, null, false);
    // Each result is cast to its parameter type at this call. image2 must be a LinearLayout or a
    // ClassCastException follows, even though it is never stored. A missing id leaves its field
    // null.
    return new RelativeItemBinding(root, root.findViewById(R.id.image), root.findViewById(R.id.more_button),
        root.findViewById(R.id.title), root.findViewById(R.id.subtitle), root.findViewById(R.id.image2),
        root.findViewById(R.id.box));
  }
}
