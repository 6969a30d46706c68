/*
 * Pairs each Calendar field with a span in milliseconds; Month counts as 30 days.
 */
package app.model

import java.util.Calendar

enum class CalendarUnit(val calendarId: Int, val unixUnit: Long) {
    Date(Calendar.DATE, 86400000L),
    Month(Calendar.MONTH, 86400000L * 30)
}
