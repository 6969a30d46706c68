/*
 * Reacts to the calendar widget moving to another month. It logs whether the move went forward or
 * back relative to the fragment's stored day, stores the new day on the fragment, and passes a
 * year/month/day string to the fragment's optional callback. Because the stored day is replaced on
 * every change, each move is judged against the previous one.
 */
package app.ui.callbacks;

import app.analytics.Analytics;
import app.screen.UiElementId;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarDateSelectedListener implements OnMonthChangedListener {
    public final CalendarFragment fragment;

    public CalendarDateSelectedListener(CalendarFragment calendarFragment) {
        this.fragment = calendarFragment;
    }

    @Override
    public final void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
        CalendarFragment calendarFragment = this.fragment;
        int initialPosition = CalendarFragment.initialPosition;
        Intrinsics.checkNotNullParameter(calendarFragment, "this$0");
        int monthValue = calendarDay.getDate().getMonthValue();
        // Pads single-digit months with a zero: month 3 gives "03", and month 11 stays "11".
        String monthText = monthValue / 10 > 0 ? String.valueOf(monthValue) : new StringBuilder().append('0').append(calendarDay.getDate().getMonthValue()).toString();
        int dayValue = calendarDay.getDate().getDayOfMonth();
        // Pads the day of month the same way: day 7 gives "07", and day 21 stays "21".
        String dayText = dayValue / 10 > 0 ? String.valueOf(dayValue) : new StringBuilder().append('0').append(calendarDay.getDate().getDayOfMonth()).toString();
        // Year and month are compared together. An equal value logs the next-month event.
        if (calendarFragment.today.getDate().getYear() * 12 + calendarFragment.today.getDate().getMonthValue() <= calendarDay.getDate().getYear() * 12 + calendarDay.getDate().getMonthValue()) {
            // Month Y/12 scores 12Y+12 and month Y+1/1 scores 12Y+13, so a step across a year
            // boundary still counts as forward.
            Analytics analytics = Analytics.INSTANCE;
            Analytics.INSTANCE.logControlUse(UiElementId.DATA_LOG_NEXT_MONTH_BUTTON);
        } else {
            Analytics analytics2 = Analytics.INSTANCE;
            Analytics.INSTANCE.logControlUse(UiElementId.DATA_LOG_BEFORE_MONTH_BUTTON);
        }
        Intrinsics.checkNotNullParameter(calendarDay, "date");
        // Overwritten only after logging, so the comparison above uses the previous day.
        calendarFragment.today = calendarDay;
        Function1 onMonthChanged = calendarFragment.onMonthChangedListener;
        // The callback is optional. When none is set, only the logging and the stored-day update
        // happen.
        if (onMonthChanged != null) {
            // For year Y, month 3 and day 7, the callback receives "Y/03/07".
            onMonthChanged.invoke(calendarDay.getDate().getYear() + "/" + monthText + "/" + dayText);
        }
    }
}
