package app.ui.callbacks;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import app.analytics.Analytics;
import app.screen.UiElementId;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import e.a.a.a.FormatUtils;

/**
 * Turns a selected calendar day into a slash-separated string for the fragment's date listener.
 */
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
        materialCalendarView.u.j();
        // Month and day are zero-padded to two digits
        short s = calendarDay.o.r_2;
        // For example, 3 becomes "03" while 11 stays "11". A value of 0 also gets the prefix,
        // giving "00".
        String combChar = s / 10 > 0 ? String.valueOf(s) : FormatUtils.newBuilderChar('0').append((int) calendarDay.o.r_2).toString();
        short s2 = calendarDay.o.s;
        String combChar2 = s2 / 10 > 0 ? String.valueOf(s2) : FormatUtils.newBuilderChar('0').append((int) calendarDay.o.s).toString();
        Analytics analytics = Analytics.INSTANCE;
        Analytics.logControlUse(UiElementId.DATA_LOG_SELECT_CALENDAR);
        // With no listener set, the selection is still logged but goes nowhere else.
        function1 = this$0.onDateChangedListener;
        if (function1 != null) {
            function1.invoke(calendarDay.o.q_2 + "/" + combChar + "/" + combChar2);
        }
    }
}
