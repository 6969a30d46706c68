/*
 * Reacts to a newly loaded list of data logs by refreshing the data log screen according to the
 * main view model's mode. In calendar mode it marks each log's start day, picks a day to select,
 * stores it as the pending date and shows only that day's logs, with a fetch status telling
 * whether any were found. In graph mode it shows the whole list and rebuilds the child fragments.
 * In any mode, screen completion is logged once while the fragment's initial flag is set.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.analytics.DateUtils
import app.lap.model.DataLogListData
import app.model.ProcessState
import app.model.ViewMode
import app.screen.ScreenId
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import org.threeten.bp.LocalDate
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Lambda

class DataLogListObserver(private val fragment: DataLogFragment) : Lambda<Unit>(1),
    Function1<List<DataLogListData>, Unit> {

    override fun invoke(p1: List<DataLogListData>) {
        val loadedList: List<DataLogListData> = p1
        when (fragment.mainViewModel.graphMode) {
            ViewMode.Calender -> {
                //日付配列.
                val dateList = ArrayList<Date>()
                // The marks come from the view model's current data logs, not from the list passed
                // in, and the !! throws if that value is null.
                val list = fragment.dataLogViewModel.dataLogs.value!!
                for (log in list) {
                    val startDate = log.startDate
                    // Date reads startDate as milliseconds since the epoch; multiplying by 1L only
                    // widens it to Long.
                    val date = Date(startDate * 1L)
                    dateList.add(date)
                }

                val now = Date()
                val startOfMonth = DateUtils.startOfMonth(now)
                val startOfModeMonth = DateUtils.startOfMonth(fragment.mainViewModel.startDate)
                // If the mode's start date is in the current month, today at midnight is selected;
                // otherwise the start date itself is kept, so with a start date two months back
                // that date stays selected.
                var selectedDate = if (startOfMonth == startOfModeMonth)
                    DateUtils.startOfDay(Date()) else fragment.mainViewModel.startDate
                val usedDate = fragment.mainViewModel.pendingDate
                // A pending date from an earlier pass replaces the choice only when both are in
                // the same month, so a day the user picked survives a reload of that month.
                if (usedDate != null) {
                    val startOfUsedMonth = DateUtils.startOfMonth(usedDate)
                    val selectedStartOfMonth = DateUtils.startOfMonth(selectedDate)
                    if (selectedStartOfMonth == startOfUsedMonth) {
                        selectedDate = usedDate
                    }
                }
                val calendarFragment = fragment.calendarFragment
                val calendarView = calendarFragment.widget
                // The old selection and marks are cleared first so days from an earlier load do
                // not stay marked.
                calendarView?.clearSelection()
                calendarFragment.markedDates = ArrayList()
                for (date in dateList) {
                    // Each date is formatted in the default time zone and split into year, month
                    // and day to build a CalendarDay.
                    val formatDateString = SimpleDateFormat("yyyy/MM/dd").format(date)
                    val splitResult = formatDateString.split("/")
                    val calendarDay = CalendarDay.from(LocalDate.of(splitResult[0].toInt(), splitResult[1].toInt(), splitResult[2].toInt()))
                    calendarFragment.markedDates.add(calendarDay)
                }
                //現在のデータを選択状態にする.
                val formatDateString = SimpleDateFormat("yyyy/MM/dd").format(selectedDate)
                val splitResult = formatDateString.split("/")
                val calendarDay = CalendarDay.from(LocalDate.of(splitResult[0].toInt(), splitResult[1].toInt(), splitResult[2].toInt()))
                calendarFragment.selectedDate = calendarDay
                if (calendarView != null) {
                    if (calendarFragment.selectedDate != null) calendarView.setDateSelected(calendarFragment.selectedDate!!, true)
                    // The calendar pages to the calendar view model's selected date, which need
                    // not be the day just selected.
                    calendarView.setCurrentDate(calendarFragment.toCalendarDay(calendarFragment.viewModel.selectedDate))
                    // Decorators are replaced rather than added, so the marked-day decorator works
                    // on the new marked list.
                    calendarView.removeDecorators()

                    val decorators = arrayOf<DayViewDecorator>(
                        CalendarFragment.SelectedDayDecorator(calendarFragment.requireContext()),
                        CalendarFragment.MarkedDaysDecorator(calendarFragment.requireContext(), calendarFragment.markedDates)
                    )
                    calendarView.addDecorators(*decorators)
                }

                // Storing the pending date lets the next load keep it, and the log lookup below
                // reads it back.
                fragment.mainViewModel.pendingDate = selectedDate
                val filteredList = ArrayList<DataLogListData>()
                if (loadedList.size > 0) {
                    val earliest = loadedList.minByOrNull { it.startDate }
                    // Only logs on the selected day are shown: none gives FAILURE01, one or more
                    // gives SUCCESS, while an empty loaded list just clears the shown list and
                    // leaves the status alone.
                    val logs = fragment.getLogsOnDate(SimpleDateFormat("yyyy/MM/dd").format(fragment.mainViewModel.pendingDate!!))
                    fragment.updateLogList(logs)
                    //logs 0件の場合
                    if (logs.size <= 0) {
                        fragment.dataLogViewModel.fetchStatus.value = ProcessState.FAILURE01
                    } else {
                        fragment.dataLogViewModel.fetchStatus.value = ProcessState.SUCCESS
                    }
                } else {
                    fragment.updateLogList(ArrayList())
                }
            }

            ViewMode.Graph -> {
                //リスト更新
                fragment.updateLogList(loadedList)
                fragment.initChildFragments()
            }

            else -> Unit
        }

        // Resetting the flag keeps later loads from logging screen completion again.
        if (fragment.initialFlag) {
            Analytics.logScreenComplete(ScreenId.DATA_LOG)
            fragment.initialFlag = false
        }
    }
}
