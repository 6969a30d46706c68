/*
 * Plots counter series against time on a chart whose axis ranges are fixed up front rather than
 * taken from the data. initChart runs from init and sets the static styling. showLines clears the
 * chart, takes the vertical range from the AnimatedChart and the horizontal range from the
 * TimeRangeChart, and builds one LineDataSet per series. Points are placed by their time offset
 * from the range start and by their value rescaled from min..max onto 0..limit, and showLines also
 * writes duration and scale back into the AnimatedChart.
 */
package com.dalbetec.hondalogr_ext.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import app.chart.axis.AnimatedChart
import app.chart.axis.TimeRangeChart
import chart.data.ChartDataList
import app.chart.core.point.Counter
import app.analytics.DateUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import app.logging.Logger

class TimeTransitionChart(context: Context, attrs: AttributeSet) : LineChart(context, attrs) {

    init {
        initChart()
    }

    fun initChart() {
        // no description text
        description.isEnabled = false

        // enable touch gestures
        setTouchEnabled(true)

        // disable scaling, enable dragging
        this.setDrawGridBackground(false)
        // All scale flags are off, so users can drag the view but not zoom it.
        setScaleEnabled(false)
        isScaleYEnabled = false
        isScaleXEnabled = false
        this.setPinchZoom(true)
        this.isDragEnabled = true

        this.legend.isEnabled=false

        val leftAxis = axisLeft
        leftAxis.setDrawLabels(true)
        leftAxis.textColor=Color.WHITE

        // The right axis shows no labels, but showLines gives it the same 0..duration range as the
        // left axis so both stay aligned.
        axisRight.setDrawLabels(false)

        // vertical grid lines
        val x = xAxis
        x.textColor = Color.WHITE
        x.setDrawGridLines(true)
        x.setAvoidFirstLastClipping(true)
        x.isEnabled = true
    }

    //チャートにデータを表示するメソッド
    fun <TItem: Counter> showLines(
        lineData : ChartDataList<TItem>,
        timeRange: TimeRangeChart,
        animated: AnimatedChart
    ) {
        // Zoom is reset and old data dropped before the new axis ranges are set.
        fitScreen()
        data?.clearValues()// データリセット
        clear()// チャートリセット
        invalidate()


        // The series limit sets the vertical span: limit 100 gives a left axis from 0 to 100, and
        // chartData, which also formats the axis labels, gets the same scale.
        animated.duration = lineData.limit
        animated.chartData.scale = animated.duration

        val leftAxis= axisLeft
        leftAxis.axisMaximum = animated.duration.toFloat()
        leftAxis.axisMinimum = 0f
        leftAxis.granularity = animated.granularity//データポイント間の最小間隔
        leftAxis.labelCount = animated.labelCount
        leftAxis.valueFormatter = animated.chartData

        Logger.log("y:graph(range:${leftAxis.axisMinimum}(${animated.min})-${leftAxis.axisMaximum}(${animated.max}), granularity:${leftAxis.granularity}, labelCount:${leftAxis.labelCount})")

        axisRight.axisMaximum = animated.duration.toFloat()
        axisRight.axisMinimum = 0f
        axisRight.granularity = animated.granularity//データポイント間の最小間隔

        val x= xAxis

        // An inverted range is rejected before the x axis changes, though the chart has already
        // been cleared at this point.
        if(timeRange.minSize > timeRange.maxSize)throw IllegalArgumentException("\"minSize\" is bigger than \"maxSize\"")

        x.axisMinimum = timeRange.minSize.toFloat()
        x.axisMaximum = timeRange.maxSize.toFloat()
        x.granularity = timeRange.granularity//データポイント間の最小間隔
        // Passing true places exactly labelCount labels, evenly spaced between the axis minimum
        // and maximum.
        x.setLabelCount(timeRange.labelCount,true)
        x.valueFormatter = timeRange.axisFormatter

        Logger.log("x:graph(range:${x.axisMinimum}(${timeRange.startTime.formatMillisDefault()})-${x.axisMaximum}(${timeRange.endTime.formatMillisDefault()}),granularity:${x.granularity}, labelCount:${x.labelCount})")

        lineData.forEach {
            Logger.log("")
        }

        Logger.log("y:raw(${lineData.minValue()}-${lineData.maxValue()}), scale = ${lineData.limit}")
        lineData.minSpan()
        Logger.log("x:raw(${lineData.minDate().formatMillisDefault()}-${lineData.maxDate().formatMillisDefault()}), count(0 - ${lineData.maxSpan()}), unit = ${lineData.unit}")

        val firstTime = timeRange.startTime
        val min = animated.min
        val max = animated.max

        val dataSets = ArrayList<ILineDataSet>()

        lineData.forEach {
            val values = it.map { d ->
                val time = firstTime
                // The x value counts whole units since startTime: a point 150000 ms after the
                // start with unixUnit 60000 gets x 2, because the quotient is truncated.
                val timeDiff = ((d.timestamp - firstTime) / it.unit.unixUnit).toInt()

                Logger.log("time[${time.formatMillisDefault()} - ${d.timestamp.formatMillisDefault()}], data[value:${d.value}, range:$min-$max] --> [${timeDiff.toFloat()}, ${((d.value - min) * it.limit / (max - min)).toFloat()}]")

                // With min 20, max 120, limit 100 and value 70, y is (70 - 20) * 100 / 100 = 50.
                Entry(
                    timeDiff.toFloat(),
                    ((d.value - min) * it.limit / (max - min)).toFloat()
                )
            }

            val lineDataSet = LineDataSet(values, it.getName())

            lineDataSet.axisDependency = YAxis.AxisDependency.LEFT
            lineDataSet.color = it.getColor()
            lineDataSet.lineWidth=1f

            // A series with one point draws no segment, so a small circle keeps it visible; longer
            // series hide their circles.
            if(lineDataSet.entryCount<=1){
                lineDataSet.setDrawCircles(true)
                lineDataSet.circleColor = it.getColor()
                lineDataSet.circleRadius=1f
            }else lineDataSet.setDrawCircles(false)

            lineDataSet.setDrawValues(false)
            lineDataSet.fillAlpha = 65
            lineDataSet.fillColor = ColorTemplate.getHoloBlue()
            lineDataSet.setDrawHighlightIndicators(false)
            lineDataSet.setDrawCircleHole(false)

            dataSets.add(lineDataSet)
        }

        // The data is set and then notified, so the chart recomputes from the new sets before the
        // redraw.
        val chartLineData = LineData(dataSets)
        // set data
        this.data = chartLineData

        notifyDataSetChanged()//データセットに変更があったことを報告。
        invalidate()
    }
}

/** The time as DateUtils.formatMillisDefault writes it, for the chart's log lines. */
private fun Long.formatMillisDefault(): String = DateUtils.formatMillisDefault(this)
