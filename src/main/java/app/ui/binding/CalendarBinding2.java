package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Keeps the root and the calendar view exactly as passed in by the caller.
 */
public final class CalendarBinding2 {
    public final ConstraintLayout root;
    public final MaterialCalendarView calendar;

    public CalendarBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull MaterialCalendarView widgetCalendar
    ) {
        this.root = rootView;
        this.calendar = widgetCalendar;
    }
}
