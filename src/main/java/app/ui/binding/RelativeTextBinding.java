/*
 * Binds one row of the VS display table. inflate looks up five views by id, and the constructor
 * keeps the root, an image and three text views under names that differ from its parameters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import jp.co.honda.logr2.R;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class RelativeTextBinding {
  /**
   * The names shift: label fills titleText, title fills subtitleText and comment fills detailText.
   * relativeLayout is not stored.
   */
  public RelativeTextBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView image, @NonNull final TextView label,
      @NonNull final TextView title, @NonNull final TextView comment,
      @NonNull final RelativeLayout relativeLayout) {
    this.root = rootView;
    this.image = image;
    this.titleText = label;
    this.subtitleText = title;
    this.detailText = comment;
  }

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Inflates item_vs_display_table without a parent. The line style image, type label, source
   * value and target value fill image, titleText, subtitleText and detailText.
   */
  @NonNull
  public static RelativeTextBinding inflate(@NonNull LayoutInflater inflater) {
    RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.item_vs_display_table, null, false);
    return new RelativeTextBinding(root, root.findViewById(R.id.vs_display_line_style),
        root.findViewById(R.id.vs_display_type_label), root.findViewById(R.id.vs_display_source_value),
        root.findViewById(R.id.vs_display_target_value), root.findViewById(R.id.vs_display_values));
  }
}
