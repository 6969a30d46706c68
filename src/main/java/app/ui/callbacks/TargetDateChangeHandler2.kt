/*
 * On a target date change, logs the date at debug level and reloads the calendar items; the date
 * itself is not passed on.
 */
package app.ui.callbacks

import java.text.SimpleDateFormat
import java.util.Date
import timber.log.Timber

class TargetDateChangeHandler2(
    private val fragment: AutoScoreCalendarFragment
) : (Date) -> Unit {
    override fun invoke(date: Date) {
        Timber.d("Cange by[targetCalendarDate] ${SimpleDateFormat("yyyy/MM/dd HH:mm").format(date)}")
        // Throws NullPointerException if the view model is null.
        fragment.viewModel!!.loadCalendarItems()
    }
}
