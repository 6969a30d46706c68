/*
 * Handles the tap that switches the data log screen to calendar view. It sets the view mode and
 * refreshes the menus and button highlight, then sets up the calendar child fragments and
 * callbacks. Finally it jumps to today's month and loads that month's logs. The fragment and its
 * main view model do all the work; the listener only holds both references and fixes the order of
 * the calls.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.Button;

import app.analytics.Analytics;
import app.model.ViewMode;
import app.screen.UiElementId;
import app.ui.binding.SettingsBinding2;

import com.dalbetec.hondalogr_ext.fragment.DataLogFragment;
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel;

import java.time.LocalDate;
import java.util.Date;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DataLogCalendarClickListener implements View.OnClickListener {
    public final SettingsBinding2 binding;
    public final DataLogFragment fragment;

    public DataLogCalendarClickListener(DataLogFragment fragment, SettingsBinding2 binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int defaultZero = DataLogFragment.defaultZero;
        DataLogFragment fragment = this.fragment;
        SettingsBinding2 binding = this.binding;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        fragment.getMainViewModel().setGraphMode(ViewMode.Calender);
        fragment.resetMainMenus();
        Button graphChangeButton = binding.graphChangeButton;
        Intrinsics.checkNotNullExpressionValue(graphChangeButton, "graphChangeButton");
        View graphChangeButtonView = binding.graphChangeButtonView;
        Intrinsics.checkNotNullExpressionValue(graphChangeButtonView, "graphChangeButtonView");
        Button calendarChangeButton = binding.calendarChangeButton;
        Intrinsics.checkNotNullExpressionValue(calendarChangeButton, "calendarChangeButton");
        View calendarChangeButtonView = binding.calendarChangeButtonView;
        Intrinsics.checkNotNullExpressionValue(calendarChangeButtonView, "calendarChangeButtonView");
        // The graph pair is passed before the calendar pair; highlightSelectedButton decides which
        // of the two is shown as selected.
        fragment.highlightSelectedButton(graphChangeButton, graphChangeButtonView, calendarChangeButton, calendarChangeButtonView);
        fragment.initChildFragments();
        fragment.setCalendarCallbacks();
        LocalDate nowDate = LocalDate.now();
        MainViewModel mainViewModel = fragment.getMainViewModel();
        Intrinsics.checkNotNullExpressionValue(nowDate, "nowDate");
        // Every tap resets the selected date to today, dropping any date chosen earlier.
        mainViewModel.setSelectedDate(nowDate);
        // The range is computed from the date read back from the view model after that reset, so
        // it is the current month; its first and second values become the start and end passed to
        // loadLogs.
        Pair monthRange = fragment.getMonthRange(fragment.getMainViewModel().getSelectedDate());
        Date start = (Date) monthRange.getFirst();
        Date end = (Date) monthRange.getSecond();
        fragment.loadLogs(start, end);
        // The analytics event is logged last, after the load has been requested.
        Analytics.INSTANCE.logControlUse(UiElementId.DATA_LOG_CALENDAR);
    }
}
