package app.chart.axis

import app.chart.AxisRange
import app.chart.DateAxisFormatter
import app.model.CalendarUnit
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class TimeRangeChart(startTime:Long, unit: CalendarUnit, limit:Int, formatter: DateAxisFormatter?=null):AxisRange(0,limit) {
    private var time: Long
    // start time moved back by limit units
    var minTime: Long
    var unit=CalendarUnit.Date
    init {
        this.time=startTime
        val units =unit.calendarId
        val today = Date(startTime)
        val limitCal = Calendar.getInstance()
        limitCal.time = today
        // E.g. with a month unit and limit 3, the 15th of a month moves back to the 15th three
        // months earlier.
        limitCal.add(units,-limit)
        val limitDate= limitCal.time
        val endTime: Calendar =Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault()))
        endTime.time=limitDate
        this.minTime=endTime.timeInMillis/1
        this.unit=unit
    }
    /**
     * This initializer runs after init, so unit and minTime are already set.
     */
    /** The x axis runs from 0 (the range's start) to limit units (its end). */
    val minSize: Int get() = min
    val maxSize: Int get() = max
    val startTime: Long get() = minTime
    val endTime: Long get() = time

    /** Units between two labels, and the number of labels. */
    var granularity = 1f
    var labelCount = 6

    var axisFormatter: DateAxisFormatter = (formatter ?: DateAxisFormatter()).also {
        it.unit=this.unit
        it.timestamp=minTime
    }
        set(value) {
            // Any formatter assigned gets this chart's unit and minTime, replacing its own.
            field=value
            field.unit=unit
            field.timestamp=minTime
        }
}
