/*
 * Binds a list of millisecond timestamps to the fragment's calendar by replacing its decorators
 * with one for the selected day and one that marks each timestamp's day.
 */
package app.ui.callbacks

import android.view.View
import app.chart.ItemBinder
import app.map.livedata.ListStateHolder
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.util.Date

class CalendarDecoratorAdapter(private val fragment: AutoScoreCalendarFragment) :
    ItemBinder<Long>() {
    override fun createView(type: ListStateHolder.LoadState): View {
        return fragment.binding.calendar
    }

    override fun onResult(view: View, items: List<Long>) {
        val calendar: MaterialCalendarView = fragment.binding.calendar
        // Clearing first keeps decorators from earlier results from stacking up.
        calendar.removeDecorators()
        // Each item is read as milliseconds since the epoch and turned into a calendar day, so an
        // empty list marks no days.
        val decorators = arrayOf(
            AutoScoreCalendarFragment.SelectedDayDecorator(
                fragment.mainActivity.applicationContext,
            ),
            AutoScoreCalendarFragment.MarkedDayDecorator(
                fragment.mainActivity.applicationContext,
                items.map { time -> fragment.toCalendarDay(Date(1L * time)) },
            ),
        )
        calendar.addDecorators(*decorators)
        calendar.invalidateDecorators()
    }
}
