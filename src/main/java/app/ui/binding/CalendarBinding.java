/*
 * Pairs a constraint layout root with the calendar view inside it. The constructor only stores
 * both references, and there is no inflate or bind method, so callers supply both views.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class CalendarBinding {
  public CalendarBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialCalendarView materialCalendarView) {
    this.root = rootView;
    this.calendar = materialCalendarView;
  }

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialCalendarView calendar;

}
