package app.ui.callbacks;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel;

import java.util.GregorianCalendar;

/**
 * Stores the tapped day as local midnight in the view model's selected date, then calls
 * calendarView.u.j().
 */
public final class CalendarDateSelectedListener2 implements e.g.a.o_2 {
	public final AutoScoreCalendarFragment owner;
	public final MaterialCalendarView calendarView;

	@Override
	public final void a(MaterialCalendarView widget, e.g.a.b_2 date, boolean selected) {
		app.analytics.Analytics.logControlUse(app.model.Analytics.UiElementId.AUTO_SCORE_SELECT_CALENDAR);
		AutoScoreViewModel viewModel = owner.viewModel;
		m.c.a.e_2 day = date.o;
		// 月は 1 始まりなので Calendar 用に 0 始まりへ変換する
		viewModel.selectedDate.b(new GregorianCalendar(day.q_2, day.r_2 - 1, day.s).getTime());
		calendarView.u.j();
	}

	public CalendarDateSelectedListener2(AutoScoreCalendarFragment owner, MaterialCalendarView calendarView) {
		this.owner = owner;
		this.calendarView = calendarView;
	}
}
