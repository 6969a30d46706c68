/*
 * Turns an x value, read as epoch milliseconds, into a month name shown only for the first week of
 * each month. It stores that date for logging, and the axis label logs it.
 */
package app.chart.axis

import app.chart.DateAxisFormatter
import com.github.mikephil.charting.components.AxisBase
import app.logging.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MonthDayAxisFormatter():DateAxisFormatter(){
    val months=listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
    var lastDate:Date= Date()
    override fun format(value: Float, base: AxisBase?):String{
        val date = Calendar.getInstance()
        // 1000L/1000 reduces to 1, so value is used as milliseconds unchanged.
        date.time=Date((1000L/1000)*value.toLong())
        lastDate=date.time
        // Example: Mar 28 plus 6 days is Apr 3, day 3, so the label is "Apr". Mar 10 becomes Mar
        // 16, so the label is empty.
        date.add(Calendar.DAY_OF_MONTH, 6);
        // label only the first week of a month
        return if( date.get(Calendar.DAY_OF_MONTH)<=7) "${months[date.get(Calendar.MONTH)]}" else ""
    }

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        val label=super.getAxisLabel(value, axis)
        // lastDate is the date stored by the latest format call.
        Logger.log("$value,${SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(lastDate)},$label")
        return label
    }

}
