package app.ui.callbacks;

import app.analytics.Analytics;
import app.model.AnalyticsEvent.UiElementId;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import e.g.a.b_2;

import h.y.b.l_2;
import h.y.c.m_2;
import e.a.a.a.FormatUtils;

public final class CalendarDateSelectedListener implements e.g.a.p {
    public final CalendarFragment fragment;

    public CalendarDateSelectedListener(CalendarFragment calendarFragment) {
        this.fragment = calendarFragment;
    }

    @Override
    public final void a(MaterialCalendarView materialCalendarView, b_2 calendarDay) {
        CalendarFragment calendarFragment = this.fragment;
        int initialPosition = CalendarFragment.INITIAL_POSITION;
        m_2.h(calendarFragment, "this$0");
        short monthValue = calendarDay.o.r_2;
        // Values of 10 and above are used as they are. Smaller values take the branch that adds
        // the '0' character first, so 3 gives "03" and 11 gives "11".
        String monthText = monthValue / 10 > 0 ? String.valueOf(monthValue) : FormatUtils.newBuilderChar('0').append(calendarDay.o.r_2).toString();
        short dayValue = calendarDay.o.s;
        String dayText = dayValue / 10 > 0 ? String.valueOf(dayValue) : FormatUtils.newBuilderChar('0').append(calendarDay.o.s).toString();
        // Only this one field is compared. An equal value logs the next-month event.
        if (calendarFragment.today.o.r_2 <= calendarDay.o.r_2) {
            Analytics analytics = Analytics.INSTANCE;
            Analytics.logControlUse(UiElementId.DATA_LOG_NEXT_MONTH_BUTTON);
        } else {
            Analytics analytics2 = Analytics.INSTANCE;
            Analytics.logControlUse(UiElementId.DATA_LOG_BEFORE_MONTH_BUTTON);
        }
        m_2.g(calendarDay, "date");
        // The selection replaces today, so the next comparison is against this day.
        calendarFragment.today = calendarDay;
        l_2 onMonthChanged = calendarFragment.onMonthChangedListener;
        // The slash-joined string is only passed on when a listener is set.
        if (onMonthChanged != null) {
            onMonthChanged.invoke(calendarDay.o.q_2 + "/" + monthText + "/" + dayText);
        }
    }
}
