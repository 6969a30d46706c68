/*
 * Shows vehicle data on a chart whose x axis is read as seconds and whose y axes are fixed at -100
 * to 100. initChart runs from init and turns off user zoom and horizontal drag. showData resets
 * the chart, sizes the x range and zoom limits from the dataset size and attaches the data.
 * applyZoom keeps a running scale per axis inside 1..2.3, and the Bundle getter and setter save
 * and replay that scale.
 */
package com.dalbetec.hondalogr_ext.custom

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import app.analytics.TimeFormatter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter

class VehicleLineChart: LineChart {
    enum class ChartMode {
        Time, Position
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var axisMax = 0f
    var minScale = 1f
    var currentScaleX = 1f
    var currentScaleY = 1f
    private var mode = ChartMode.Time

    init {
        initChart()
    }

    private fun setAxis(dataSize: Int) {
        val xAxis = xAxis
        // Ten points per unit plus a 30-unit margin: 600 points give axisMax 90, and the axis
        // starts at -30.
        axisMax = dataSize/10f + 30
        xAxis.axisMinimum = -30f
        xAxis.setAxisMaximum(axisMax)
        xAxis.labelCount = axisMax.toInt()
        xAxis.setTextColor(Color.GRAY) // texts line
        xAxis.setDrawGridLines(true) // vertical grid lines
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.setEnabled(true)
        xAxis.setGranularityEnabled(true)
        xAxis.granularity = 5f
        xAxis.setValueFormatter(TimeAxisFormatter())
    }

    fun initChart() {
        description.isEnabled = false
        setTouchEnabled(true)
        setDrawGridBackground(false)
        setScaleEnabled(false)
        isScaleYEnabled = false
        isScaleXEnabled = false
        setPinchZoom(false)
        setDoubleTapToZoomEnabled(false)
        isDragYEnabled = true
        isDragXEnabled = false
        isHighlightPerTapEnabled = false


        extraTopOffset = 30f

        val legend = legend
        legend.isEnabled = false
        legend.form = Legend.LegendForm.LINE
        legend.textColor = Color.WHITE

        val leftAxis = axisLeft
        leftAxis.textColor = Color.WHITE
        leftAxis.axisMaximum = 100f
        leftAxis.setDrawLabels(false)
        leftAxis.axisMinimum = -100f
        leftAxis.setGranularityEnabled(true)
        leftAxis.granularity = 20f
        leftAxis.labelCount = 12

        val rightAxis = axisRight
        rightAxis.setAxisMaximum(100f)
        rightAxis.isEnabled = true
        rightAxis.setDrawLabels(false)
        rightAxis.axisMinimum = -100f
        rightAxis.setGranularityEnabled(true)
        rightAxis.granularity = 20f
        rightAxis.labelCount = 12
    }

    fun showData(datasetSize: Int, lineData: LineData, unit: ChartMode) {
        fitScreen()
        data?.clearValues()// データリセット
        notifyDataSetChanged()// データセットに変更があったことを報告
        clear()
        invalidate()
        // An empty dataset stops after the reset and leaves a blank chart.
        if (datasetSize == 0) return
        // The minimum x zoom is (size/10 + 60) / 60. For 600 points that is 120 / 60 = 2, and the
        // maximum set below is four times that, 8.
        minScale = datasetSize/10f + 60
        minScale /= 60f
        setScaleMinima(minScale, 1f)
        setAxis(datasetSize)
        setData(lineData)
        viewPortHandler.setMaximumScaleX(minScale * 4)
    }

    /**
     * scale - 1 is treated as a step added to the running scale. With currentScaleX 1.5 and scaleX
     * 1.2, the result 1.7 is kept and the chart zooms by 1.2 about its centre. A step that would
     * leave 1..2.3 becomes a zoom of 1 on that axis.
     */
    fun applyZoom(scaleX: Float, scaleY: Float) {
        val valueX = scaleX - 1 + currentScaleX
        val valueY = scaleY - 1 + currentScaleY
        var _scaleX = scaleX
        if (valueX >= 1f && valueX <= 2.3f) {
            currentScaleX = valueX
        } else {
            _scaleX = 1f
        }
        var _scaleY = scaleY
        if (valueY >= 1f && valueY <= 2.3f) {
            currentScaleY = valueY
        } else {
            _scaleY = 1f
        }

        val l = viewPortHandler.contentCenter
        zoom(_scaleX, _scaleY, l.x, l.y)
    }

    val currentGraphState: Bundle
        get() {
            val bundle = Bundle()
            bundle.putFloat("ScaleX", currentScaleX)
            bundle.putFloat("ScaleY", currentScaleY)
            return bundle
        }

    fun setCurrentGraphState(savedState: Bundle) {
        val savedScaleX = savedState.getFloat("ScaleX")
        val savedScaleY = savedState.getFloat("ScaleY")
        // The running scales restart at 1 so the saved values act as steps from 1: a saved 1.8
        // gives 1.8 - 1 + 1 = 1.8. A missing key reads as 0 and leaves that axis unzoomed.
        currentScaleX = 1f
        currentScaleY = 1f
        applyZoom(savedScaleX, savedScaleY)
    }

    class TimeAxisFormatter : ValueFormatter() {
        override fun getAxisLabel(sec: Float, axis: AxisBase?): String {
            // Only non-negative multiples of ten seconds get a label, passed on as milliseconds.
            // For example, 20 becomes formatTime(20000, false), while -30 or 25 stay blank.
            return if (sec >= 0 && sec % 10 == 0f) {
                TimeFormatter.formatTime((sec * 1000).toLong(), false)
            } else {
                ""
            }
        }
    }
}
