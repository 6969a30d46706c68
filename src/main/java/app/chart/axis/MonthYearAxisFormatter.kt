/*
 * Builds month labels from value, taken as a count of days after the inherited timestamp; format
 * always returns an empty string. The year is put before the month once per new year, using
 * lastYear and yearShown kept across calls, so each label depends on the labels drawn before it.
 */
package app.chart.axis

import app.chart.DateAxisFormatter
import com.github.mikephil.charting.components.AxisBase
import app.logging.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MonthYearAxisFormatter():DateAxisFormatter(){
    val months=listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
    var lastYear=0
    var yearShown=false
    override fun format(value: Float, base: AxisBase?):String{
        return ""
    }

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        val date = Calendar.getInstance()
        date.time=Date((1000L/1000)*timestamp)
        date.add(Calendar.DAY_OF_YEAR, 7);
        // value counts days: 30 per month, 12 months per year
        date.add(Calendar.MONTH, ((value/30)%12).toInt())
        date.add(Calendar.YEAR, ((value/30)/12).toInt())
        // The first call never shows the year, since yearShown starts false; later, a year above
        // lastYear is shown and recorded.
        val label= if(lastYear<date.get(Calendar.YEAR)&&yearShown){
            lastYear=date.get(Calendar.YEAR)
          "${date.get(Calendar.YEAR)}\n ${months[date.get(Calendar.MONTH)]}"
        }
        else{
            // An earlier year means labels restarted, so lastYear is cleared and the next year
            // change shows again.
            if(lastYear>date.get(Calendar.YEAR))
                lastYear=0
            yearShown=true
            "\n${months[date.get(Calendar.MONTH)]}"
        }
        Logger.log("min:${timestamp}, value: $value,time:${SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date.time)}, text:$label")
        return label
    }

}
