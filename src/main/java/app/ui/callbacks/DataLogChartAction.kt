/*
 * Binds monthly best-lap data to a line chart through the ItemBinder callbacks: createView picks
 * the view for a load state, onTypeSelected sets the range control and progress indicators, and
 * onResult builds the chart. onResult takes the y range from the smallest and largest best lap
 * times and the x span from the view model's period selection.
 */
package app.ui.callbacks

import android.view.View
import androidx.core.content.ContextCompat
import app.chart.IntAxisFormatter
import app.chart.ItemBinder
import app.chart.axis.AnimatedChart
import app.chart.axis.TimeRangeChart
import app.chart.axis.YearMonthAxisFormatter
import chart.data.ChartDataList
import chart.data.DataEntry
import chart.data.DataSet
import app.model.CalendarUnit
import app.map.livedata.ListStateHolder
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.YAxis
import com.dalbetec.hondalogr_ext.viewmodel.DataLogGraphViewModel
import jp.co.honda.logr2.R
import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone

class DataLogChartAction(private val fragment: DataLogGraphFragment) : ItemBinder<DataLogGraphViewModel.MonthGroup>() {

    /**
     * Load states other than Progress, NoData and Complete have no view and yield null.
     */
    override fun createView(type: ListStateHolder.LoadState): View? {
        return when (type) {
            ListStateHolder.LoadState.Progress -> fragment.binding.progressBar
            ListStateHolder.LoadState.NoData -> fragment.binding.emptyLayout
            ListStateHolder.LoadState.Complete -> fragment.binding.transitionChart
            else -> null
        }
    }

    /**
     * The range control is disabled while loading (Progress, Wait) and for unlisted states; the
     * progress bar and its text are visible only during Progress and Wait.
     */
    override fun onTypeSelected(type: ListStateHolder.LoadState) {
        when (type) {
            ListStateHolder.LoadState.Progress, ListStateHolder.LoadState.Wait -> {
                fragment.binding.graphRange.isEnabled = false
                fragment.binding.progressBar.visibility = View.VISIBLE
                fragment.binding.progressText.visibility = View.VISIBLE
            }
            ListStateHolder.LoadState.NoData -> {
                fragment.binding.graphRange.isEnabled = true
                fragment.binding.progressBar.visibility = View.GONE
                fragment.binding.progressText.visibility = View.GONE
            }
            ListStateHolder.LoadState.Complete -> {
                fragment.binding.graphRange.isEnabled = true
                fragment.binding.progressBar.visibility = View.GONE
                fragment.binding.progressText.visibility = View.GONE
            }
            else -> {
                fragment.binding.graphRange.isEnabled = false
                fragment.binding.progressBar.visibility = View.GONE
                fragment.binding.progressText.visibility = View.GONE
            }
        }
    }

    override fun onResult(view: View, items: List<DataLogGraphViewModel.MonthGroup>) {
        // An empty list leaves the chart as it was.
        if (items.isEmpty()) return
        // Every item needs a non-null bestLapTime or these calls throw; items without monthStart
        // are left out of the points but still count toward the range.
        val max = items.maxByOrNull { it.bestLapTime!! }!!
        val min = items.minByOrNull { it.bestLapTime!! }!!
        val minTime = min.bestLapTime!!
        // Lowers the minimum by the last digit of its whole-second count modulo 60: 83456 gives
        // 83, then 23, then digit 3, so 83456 - 3000 = 80456.
        var minValue = minTime.let { it / 10 / 100 % 60 % 10 }
            .let { minTime - it * 1000 }
        val maxTime = max.bestLapTime!!
        // Raises the maximum by ten minus that digit: 95123 gives digit 5, so 95123 + 5000 =
        // 100123; a zero digit leaves it unchanged.
        var maxValue = maxTime.let { it / 10 / 100 % 60 % 10 }
            .let { if (it > 0) maxTime + (10 - it) * 1000 else maxTime }
        // Equal bounds, as with a single item, would give a zero-height axis, so 10000 is added to
        // the top.
        if (maxValue == minValue) maxValue += 10000
        val type = fragment.dataLogViewModel?.periodSelection?.value
        val context = fragment.mainActivity.applicationContext
        val entries = items.filter { it.monthStart != null }
            .map { DataEntry(it.monthStart!!, it.bestLapTime!!) }
        val color = ContextCompat.getColor(context, R.color.data_log__score_graph)
        val list = listOf(DataSet("DataLog", entries, color))
        val type1 = CalendarUnit.Month
        val set = ChartDataList(list, type1)
        val axisFormatterF = TimeAxisFormatter(minValue.toInt(), maxValue.toInt())
        val axisLREntry = AnimatedChart(maxValue.toInt(), minValue.toInt(), axisFormatterF)
        //グラフの描画
        val date2 = fragment.dataLogViewModel!!.getNextMonthStart()
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault()))
        calendar.time = date2
        val enterTime = calendar.timeInMillis / 1
        // Ordinals 0, 1 and 2 span 13, 39 and 66 monthly steps with 14, 14 and 12 labels; any
        // other ordinal draws no lines, though the renderer and offsets below are still applied. A
        // null period selection throws here.
        when (type!!.ordinal) {
            0 -> {
                val event = TimeRangeChart(enterTime, type1, 13)
                event.granularity = 1f
                event.labelCount = 14
                event.axisFormatter = YearMonthAxisFormatter()
                fragment.binding.transitionChart.showLines(set, event, axisLREntry)
            }
            1 -> {
                val event = TimeRangeChart(enterTime, type1, 39)
                event.granularity = 1f
                event.labelCount = 14
                event.axisFormatter = YearMonthAxisFormatter()
                fragment.binding.transitionChart.showLines(set, event, axisLREntry)
            }
            2 -> {
                val event = TimeRangeChart(enterTime, type1, 66)
                event.granularity = 1f
                event.labelCount = 12
                event.axisFormatter = YearMonthAxisFormatter()
                fragment.binding.transitionChart.showLines(set, event, axisLREntry)
            }
        }
        // The multi-line x-axis renderer gets the period type and is installed after showLines on
        // every result.
        fragment.binding.transitionChart.setXAxisRenderer(DataLogGraphFragment.MultiLineAxisRenderer(fragment.binding.transitionChart.viewPortHandler, fragment.binding.transitionChart.xAxis, fragment.binding.transitionChart.getTransformer(YAxis.AxisDependency.LEFT), type))
        fragment.binding.transitionChart.setExtraOffsets(0f, 15f, 0f, 0f)
    }

    /**
     * Labels split value/1000 into quotient and remainder by 60, each two digits: 83456 gives 83,
     * printed 01:23.
     */
    class TimeAxisFormatter(minValue: Int, maxValue: Int) : IntAxisFormatter(minValue, maxValue) {
        override fun format(value:Float, axis: AxisBase?):String{
            val min = (value.toLong() / 10 / 100) % 60
            val hour = ((value.toLong() / 10 / 100) / 60)
            return "${String.format("%02d",hour)}:${"%02d".format(min)}"
        }
    }
}
