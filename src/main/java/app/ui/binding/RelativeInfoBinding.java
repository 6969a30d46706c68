/*
 * Inflates one summary row and keeps its root plus three text views. inflate fixes which text view
 * goes into which field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import jp.co.honda.logr2.R;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class RelativeInfoBinding {
  /**
   * infoLayout is not stored; inflate passes the root for it as well as for rootView.
   */
  public RelativeInfoBinding(@NonNull final RelativeLayout rootView,
      @NonNull final RelativeLayout infoLayout, @NonNull final TextView caption,
      @NonNull final TextView value, @NonNull final TextView subtitle) {
    this.root = rootView;
    this.textFirst = caption;
    this.textSecond = value;
    this.textThird = subtitle;
  }

  /**
   * One row of the VS summary: the item name, then the source and target values.
   */
  @NonNull
  public static RelativeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    View content = inflater.inflate(R.layout.item_vs_mode_summary, null, false);
    // The same inflated view fills both layout slots, so it must be a RelativeLayout. The name,
    // source and target views map to textFirst, textSecond and textThird in that order.
    return new RelativeInfoBinding((RelativeLayout) content, (RelativeLayout) content,
        content.findViewById(R.id.vs_mode_summary_name), content.findViewById(R.id.vs_mode_summary_source),
        content.findViewById(R.id.vs_mode_summary_target));
  }

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

}
