/*
 * Holds the views of the location management layout: a root, three buttons, a divider, a list, a
 * text view and a close button. The static inflate method inflates the layout, looks each view up
 * by id and hands all eight to the constructor in a fixed order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.honda.logr2.R;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class ButtonListBinding {
  /**
   * Stores each argument in its own field, one to one, with no checks.
   */
  public ButtonListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button first, @NonNull final Button second, @NonNull final Button third,
      @NonNull final View separator, @NonNull final RecyclerView recyclerView,
      @NonNull final TextView title, @NonNull final Button close) {
    this.root = rootView;
    this.buttonOne = first;
    this.buttonTwo = second;
    this.buttonThree = third;
    this.divider = separator;
    this.list = recyclerView;
    this.titleText = title;
    this.closeButton = close;
  }

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final Button buttonThree;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button closeButton;

  /** Inflates fragment_location_management and binds its views. */
  @NonNull
  public static ButtonListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view comes back unattached, and the root element's own layout_
    // attributes are not applied until a caller adds it to a container.
    View view = inflater.inflate(R.layout.fragment_location_management, null, false);
    // Each findViewById result is cast to its parameter type at this call. A missing id yields
    // null, which is stored as is. A view of another class throws ClassCastException.
    return new ButtonListBinding((ConstraintLayout) view, view.findViewById(R.id.location_area_button),
        view.findViewById(R.id.location_my_location_tab), view.findViewById(R.id.location_preset_tab),
        view.findViewById(R.id.location_divider), view.findViewById(R.id.location_list),
        view.findViewById(R.id.location_unregistered_text), view.findViewById(R.id.location_close_button));
  }
}
