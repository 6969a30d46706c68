/*
 * Holds views of the limit settings layout and exposes each kept view under two field names, a
 * generic row or label name and a name matching its id. The constructor keeps two of the eight
 * rows and all four text views. getRoot returns the root.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class MenuGridBinding {
  /**
   * Only linearLayout3 and linearLayout8 of the eight row arguments are kept; the other six are
   * dropped.
   */
  public MenuGridBinding(@NonNull final FrameLayout rootView,
      @NonNull final LinearLayout linearLayout, @NonNull final LinearLayout linearLayout2,
      @NonNull final LinearLayout linearLayout3, @NonNull final LinearLayout linearLayout4,
      @NonNull final LinearLayout linearLayout5, @NonNull final LinearLayout linearLayout6,
      @NonNull final LinearLayout linearLayout7, @NonNull final LinearLayout linearLayout8,
      @NonNull final TextView title, @NonNull final TextView title2,
      @NonNull final TextView title3, @NonNull final TextView title4) {
    this.root = rootView;
    // rowFirst and coolantLimitLayout hold the same object, as do each of the other pairs set
    // below, so a change made through one name shows through the other.
    this.rowFirst = linearLayout3;
    this.rowSecond = linearLayout8;
    this.labelFirst = title;
    this.labelSecond = title2;
    this.labelThird = title3;
    this.labelFourth = title4;
    this.coolantLimitLayout = linearLayout3;
    this.oilLimitLayout = linearLayout8;
    this.tvCoolantLimitUnit = title;
    this.tvCoolantLimit = title2;
    this.tvOilLimitUnit = title3;
    this.tvOilLimit = title4;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /** The same views under the names of their ids in fragment_limit_setting. */
  @NonNull
  public final LinearLayout coolantLimitLayout;
  @NonNull
  public final LinearLayout oilLimitLayout;
  @NonNull
  public final TextView tvCoolantLimitUnit;
  @NonNull
  public final TextView tvCoolantLimit;
  @NonNull
  public final TextView tvOilLimitUnit;
  @NonNull
  public final TextView tvOilLimit;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final LinearLayout rowSecond;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

}
