package app.ui.callbacks;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel;

import app.analytics.Analytics;
import app.screen.UiElementId;

import java.util.Date;
import java.util.GregorianCalendar;

//カレンダー月変更
public final class CalendarMonthChangeListener implements e.g.a.p {
    public final AutoScoreCalendarFragment fragment;
    public final MaterialCalendarView calendarView;

    public CalendarMonthChangeListener(AutoScoreCalendarFragment autoScoreCalendarFragment, MaterialCalendarView materialCalendarView) {
        this.fragment = autoScoreCalendarFragment;
        this.calendarView = materialCalendarView;
    }

    @Override
    public final void a(MaterialCalendarView widget, e.g.a.b_2 date) {
        AutoScoreCalendarFragment fragment = this.fragment;
        MaterialCalendarView calendarView = this.calendarView;
        int defaultValue = AutoScoreCalendarFragment.DEFAULT_VALUE;

        m.c.a.e_2 shownDate = date.o;
        // GregorianCalendar takes a 0-based month, so one is subtracted. For example, a month
        // value of 3 gives local midnight on the first of March of that year.
        Date changedDate = new GregorianCalendar(shownDate.q_2, shownDate.r_2 - 1, 1).getTime();
        AutoScoreViewModel viewModel = fragment.viewModel;
        Date currentMonth = viewModel.displayMonth.get();

        // Both sides are first-of-month instants, so a later one logs next month and an earlier
        // one logs previous month. An equal month, or no stored month, logs nothing.
        if (currentMonth != null) {
            if (currentMonth.getTime() < changedDate.getTime()) {
                Analytics analytics = Analytics.INSTANCE;
                Analytics.logControlUse(UiElementId.AUTO_SCORE_NEXT_MONTH);
            } else if (currentMonth.getTime() > changedDate.getTime()) {
                Analytics analytics2 = Analytics.INSTANCE;
                Analytics.logControlUse(UiElementId.AUTO_SCORE_BEFORE_MONTH);
            }
        }

        m.c.a.e_2 currentDate = date.o;
        calendarView.setSelectedDate(m.c.a.e_2.T(currentDate.q_2, currentDate.r_2, 1));
        AutoScoreViewModel viewModel2 = fragment.viewModel;
        // displayMonth is updated only after the comparison above, so that comparison always sees
        // the month shown before this change.
        viewModel2.displayMonth.set(changedDate);
        AutoScoreViewModel viewModel3 = fragment.viewModel;
        viewModel3.scoreLoader.load(changedDate);
        calendarView.u.j();
    }
}
