/*
 * Labels x values, read as epoch milliseconds and moved one day ahead, with month names. The year
 * is put first once per new year, using lastYear and yearShown kept across calls, so the output
 * depends on call order. getAxisLabel logs each label with the date stored by the latest format
 * call.
 */
package app.chart.axis

import app.chart.DateAxisFormatter
import com.github.mikephil.charting.components.AxisBase
import app.logging.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class YearMonthAxisFormatter():DateAxisFormatter(){
    val months=listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
    var lastYear=0
    var lastDate:Date= Date()
    var yearShown=false
    override fun format(value: Float, base: AxisBase?):String{
        val date = Calendar.getInstance()
        date.time=Date((1000L/1000)*value.toLong())
        date.add(Calendar.DAY_OF_YEAR, 1);
        lastDate=date.time
        // Example, in order: Dec 2023 gives "\nDec" and only sets yearShown. Jan 2024 gives
        // "2024\n Jan" and records 2024. Feb 2024 gives "\nFeb".
        return if(lastYear<date.get(Calendar.YEAR)&&yearShown){
            lastYear=date.get(Calendar.YEAR)
            "${date.get(Calendar.YEAR)}\n ${months[date.get(Calendar.MONTH)]}"
        }
        else{
            // A lower year means labels restarted, so lastYear is cleared to let the year appear
            // again.
            if(lastYear>date.get(Calendar.YEAR))
                lastYear=0
            yearShown=true
            "\n${months[date.get(Calendar.MONTH)]}"
        }
    }

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        val label=super.getAxisLabel(value,  axis)
        Logger.log("min:${timestamp}, value: $value,${SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(lastDate)},$label")
        return label
    }

}
