/*
 * Turns an axis value into a date label. The value counts units of unit (Date by default) from the
 * base timestamp. The resulting epoch milliseconds go to format as a Float, and subclasses
 * override format to shape the text.
 */
package app.chart

import app.model.CalendarUnit
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

open class DateAxisFormatter: ValueFormatter() {
    var timestamp: Long = 0
    var unit: CalendarUnit = CalendarUnit.Date

    open fun format(v: Float, axis: AxisBase?): String{
        return v.toLong().toString()
    }

    override fun getAxisLabel(value: Float, axis: AxisBase?): String{
        val calendar = Calendar.getInstance()
        calendar.time = Date(timestamp)
        // Fractional values are truncated, so 2.7 adds two units.
        calendar.add(unit.calendarId, value.toInt())
        val date = calendar.getTime()
        val cal = Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault()))
        cal.time = date
        return format((cal.timeInMillis).toFloat(), axis)
    }
}
