/*
 * Handles a day picked in the data-log calendar. It re-runs the calendar's day decorators, logs
 * the calendar selection to analytics, and passes the date as a year/month/day string to the
 * fragment's onDateChangedListener if one is set.
 */
package app.ui.callbacks;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import app.analytics.Analytics;
import app.screen.UiElementId;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class DataLogCalendarListener implements OnDateSelectedListener {
    public final CalendarFragment fragment;

    public DataLogCalendarListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay, boolean z) {
        Function1 function1;
        CalendarFragment this$0 = this.fragment;
        int i2 = CalendarFragment.initialPosition;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(materialCalendarView, "widget");
        Intrinsics.checkNotNullParameter(calendarDay, "date");
        // Makes the calendar re-apply its decorators, since the selection has just changed.
        materialCalendarView.invalidateDecorators();
        // Month and day are zero-padded to two digits
        int s = calendarDay.getDate().getMonthValue();
        // s / 10 > 0 only for months 10 to 12, which print as they are; month 3 becomes "03".
        String combChar = s / 10 > 0 ? String.valueOf(s) : new StringBuilder().append('0').append(calendarDay.getDate().getMonthValue()).toString();
        int s2 = calendarDay.getDate().getDayOfMonth();
        // Day 7 becomes "07", while day 14 stays "14".
        String combChar2 = s2 / 10 > 0 ? String.valueOf(s2) : new StringBuilder().append('0').append(calendarDay.getDate().getDayOfMonth()).toString();
        Analytics analytics = Analytics.INSTANCE;
        Analytics.INSTANCE.logControlUse(UiElementId.DATA_LOG_SELECT_CALENDAR);
        // With no listener set, the selection is still logged but goes nowhere else.
        function1 = this$0.onDateChangedListener;
        if (function1 != null) {
            // The year is printed unpadded; month 3 and day 7 end the string as /03/07.
            function1.invoke(calendarDay.getDate().getYear() + "/" + combChar + "/" + combChar2);
        }
    }
}
