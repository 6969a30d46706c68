/*
 * Handles a day tap on the calendar widget and logs the control use first. The view model is
 * fetched from the owning fragment on every tap rather than cached, so the write always goes to
 * the fragment's current view model.
 */
package app.ui.callbacks;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel;

import java.util.GregorianCalendar;

import org.threeten.bp.LocalDate;

/**
 * Stores the tapped day as local midnight in the view model's selected date, then calls
 * calendarView.invalidateDecorators().
 */
public final class CalendarDateSelectedListener2 implements OnDateSelectedListener {
	public final AutoScoreCalendarFragment owner;
	public final MaterialCalendarView calendarView;

	@Override
	public final void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
		app.analytics.Analytics.INSTANCE.logControlUse(app.screen.UiElementId.AUTO_SCORE_SELECT_CALENDAR);
		AutoScoreViewModel viewModel = owner.getViewModel();
		// date.getDate() yields a threetenbp LocalDate whose months run 1 to 12, so
		// getMonthValue() 3 is passed to GregorianCalendar as 2.
		LocalDate day = date.getDate();
		// 月は 1 始まりなので Calendar 用に 0 始まりへ変換する
		viewModel.getSelectedDate().setValue(new GregorianCalendar(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth()).getTime());
		// Makes the widget re-run its decorators so they reflect the newly stored selection.
		calendarView.invalidateDecorators();
	}

	public CalendarDateSelectedListener2(AutoScoreCalendarFragment owner, MaterialCalendarView calendarView) {
		this.owner = owner;
		this.calendarView = calendarView;
	}
}
