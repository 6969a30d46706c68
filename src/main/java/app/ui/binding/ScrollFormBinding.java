/*
 * Holds the views of a form inside a scroll view: two buttons with dividers, a list, two spinners,
 * a footer, a panel, an action button and two text views. There is only a constructor, so callers
 * supply every view, and it keeps fourteen of its twenty-one arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class ScrollFormBinding {
  public ScrollFormBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button first, @NonNull final View divider, @NonNull final Button second,
      @NonNull final View divider2, @NonNull final FragmentContainerView fragmentContainerView,
      @Nullable final ConstraintLayout constraintLayout,
      @Nullable final ConstraintLayout constraintLayout2, @NonNull final RecyclerView list,
      @NonNull final ConstraintLayout next, @NonNull final View divider4,
      @NonNull final LinearLayout footer, @NonNull final ConstraintLayout menu,
      @NonNull final Spinner spinner, @NonNull final Spinner spinner2,
      @NonNull final ScrollView scroll, @Nullable final ConstraintLayout next2,
      @NonNull final Button next3, @NonNull final ConstraintLayout previous,
      @NonNull final TextView title, @NonNull final TextView value) {
    this.root = rootView;
    this.firstButton = first;
    this.divider = divider;
    this.secondButton = second;
    // separator holds divider2, a different view from divider.
    this.separator = divider2;
    this.list = list;
    this.footer = footer;
    // Field names do not follow parameter names: panel takes menu, and below actionButton takes
    // next3 while headerText and valueText take title and value.
    this.panel = menu;
    this.firstSpinner = spinner;
    this.secondSpinner = spinner2;
    this.scroll = scroll;
    this.actionButton = next3;
    this.headerText = title;
    this.valueText = value;
  }

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final View divider;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final View separator;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final Spinner firstSpinner;

  @NonNull
  public final Spinner secondSpinner;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView valueText;

}
