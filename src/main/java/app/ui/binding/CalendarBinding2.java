/*
 * Inflates the data-log calendar layout and wraps its root and its MaterialCalendarView. inflate()
 * builds the binding and then copies calendar into calendarView, so both fields refer to one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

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

    // The calendar of fragment_data_log_calendar, as CalendarFragment names it; set by inflate().
    public MaterialCalendarView calendarView;

    /** Inflates fragment_data_log_calendar (the Data Log tab's month calendar). */
    @NonNull
    public static CalendarBinding2 inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false leaves the root detached and without layout
        // params from a parent, so the caller must add it to its own container.
        View view = inflater.inflate(jp.co.honda.logr2.R.layout.fragment_data_log_calendar, null, false);
        CalendarBinding2 binding = new CalendarBinding2((ConstraintLayout) view,
                view.findViewById(jp.co.honda.logr2.R.id.data_log_calendar_view));
        binding.calendarView = binding.calendar;
        return binding;
    }
}
