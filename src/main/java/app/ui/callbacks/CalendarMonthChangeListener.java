/*
 * When the calendar is paged to another month, logs whether the move went forward or back, makes
 * day 1 of the shown month both the selection and the view model's target date, then reloads the
 * calendar items and redraws the decorators. The old target date is compared before it is
 * overwritten, which is what lets the direction be judged.
 */
package app.ui.callbacks;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel;

import app.analytics.Analytics;
import app.screen.UiElementId;

import java.util.Date;
import java.util.GregorianCalendar;

import org.threeten.bp.LocalDate;

//カレンダー月変更
public final class CalendarMonthChangeListener implements OnMonthChangedListener {
    public final AutoScoreCalendarFragment fragment;
    public final MaterialCalendarView calendarView;

    public CalendarMonthChangeListener(AutoScoreCalendarFragment autoScoreCalendarFragment, MaterialCalendarView materialCalendarView) {
        this.fragment = autoScoreCalendarFragment;
        this.calendarView = materialCalendarView;
    }

    @Override
    public final void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        AutoScoreCalendarFragment fragment = this.fragment;
        MaterialCalendarView calendarView = this.calendarView;
        int defaultValue = AutoScoreCalendarFragment.DEFAULT_VALUE;

        LocalDate shownDate = date.getDate();
        // GregorianCalendar months are zero-based, hence the minus one: a month value of 3 becomes
        // index 2, day 1, at midnight in the default time zone.
        Date changedDate = new GregorianCalendar(shownDate.getYear(), shownDate.getMonthValue() - 1, 1).getTime();
        AutoScoreViewModel viewModel = fragment.getViewModel();
        Date currentMonth = viewModel.getTargetDate().getValue();

        // A null target date logs nothing, and equal times also log nothing; only a strictly later
        // or earlier changed date is logged.
        if (currentMonth != null) {
            if (currentMonth.getTime() < changedDate.getTime()) {
                Analytics analytics = Analytics.INSTANCE;
                Analytics.INSTANCE.logControlUse(UiElementId.AUTO_SCORE_NEXT_MONTH);
            } else if (currentMonth.getTime() > changedDate.getTime()) {
                Analytics analytics2 = Analytics.INSTANCE;
                Analytics.INSTANCE.logControlUse(UiElementId.AUTO_SCORE_BEFORE_MONTH);
            }
        }

        LocalDate currentDate = date.getDate();
        // The selection moves to day 1 of the new month, which matches the target date set next.
        calendarView.setSelectedDate(LocalDate.of(currentDate.getYear(), currentDate.getMonthValue(), 1));
        AutoScoreViewModel viewModel2 = fragment.getViewModel();
        viewModel2.getTargetDate().setValue(changedDate);
        AutoScoreViewModel viewModel3 = fragment.getViewModel();
        // Items are reloaded only after the target date has been updated, and the decorators are
        // invalidated last so they are recomputed after the reload is requested.
        viewModel3.loadCalendarItems();
        calendarView.invalidateDecorators();
    }
}
