package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class RelativeInfoBinding {
  /**
   * caption, value and subtitle become textFirst, textSecond and textThird, in that order. The
   * infoLayout argument is not stored.
   */
  public RelativeInfoBinding(@NonNull final RelativeLayout rootView,
      @NonNull final RelativeLayout infoLayout, @NonNull final TextView caption,
      @NonNull final TextView value, @NonNull final TextView subtitle) {
    this.root = rootView;
    this.textFirst = caption;
    this.textSecond = value;
    this.textThird = subtitle;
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
