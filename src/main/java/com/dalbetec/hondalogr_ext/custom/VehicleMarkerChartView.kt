/*
 * Puts a time label and a VehicleLineChart in one inflated layout and routes gestures to them.
 * Pinches go through a ScaleGestureDetector whose default handler zooms the chart horizontally and
 * re-seeks. Double taps go through a GestureDetector that wraps a ScaleToggleAction or a supplied
 * action. seekTo is the shared end point: it stores the second, updates the label and scrolls the
 * chart, while zoom state stays in the chart.
 */
package com.dalbetec.hondalogr_ext.custom

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.chart2.ChartGestureHandler
import app.chart2.ChartTouchListener2
import app.chart2.DoubleTapHandler
import app.chart2.ScaleToggleAction
import app.screen.UiElementId
import app.analytics.Analytics
import app.analytics.TimeFormatter
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import jp.co.honda.logr2.R

@SuppressLint("ClickableViewAccessibility")
class VehicleMarkerChartView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    lateinit var binding: View
    lateinit var tvContent: TextView
    var vehicleLineChart: VehicleLineChart
    lateinit var gestureDetector: GestureDetector
    @JvmField var scaleDetector: ScaleGestureDetector
    /**
     * Holds the last second passed to seekTo; the zoom paths re-seek to it so the same moment
     * stays in view.
     */
    var sec = DEFAULT_FLAG.toFloat()
    var currentPosY = 0f
    var pendingPosY = 0f

    /**
     * When set, each pinch start under the default handler is logged as a use of this control.
     */
    var scaleControlId: UiElementId? = null

    init {
        createView(context)

        vehicleLineChart = binding.findViewById(R.id.vehicle_line_chart)

        val toggleAction = ScaleToggleAction(this)
        val doubleTapHandler = DoubleTapHandler(toggleAction)

        gestureDetector = GestureDetector(context, doubleTapHandler)

        scaleDetector = createScaleDetector(null, null)

        vehicleLineChart.setOnTouchListener(ChartTouchListener2(this))
        vehicleLineChart.setOnChartGestureListener(ChartGestureHandler(this))
    }

    private class ScaleListener(
        private val scaleAction: (ScaleGestureDetector) -> Unit,
        private val scaleBeginAction: (ScaleGestureDetector) -> Unit
    ) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scaleAction(detector)
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            scaleBeginAction(detector)
            // The base returns true, so the detector goes on to report the gesture.
            return super.onScaleBegin(detector)
        }
    }

    fun createScaleDetector(
        onScale: ((ScaleGestureDetector) -> Unit)?,
        onScaleBegin: ((ScaleGestureDetector) -> Unit)?
    ): ScaleGestureDetector {

        // The default handler doubles the change: a factor of 1.05 becomes applyZoom(1.1, 1),
        // which zooms x only, and then seekTo restores the position.
        val onScaleAction: (ScaleGestureDetector) -> Unit = onScale ?: { it: ScaleGestureDetector ->
            val factor = it.scaleFactor - 1
            vehicleLineChart.applyZoom(it.scaleFactor + factor, 1f)
            seekTo(sec)
        }

        val onScaleBeginAction: (ScaleGestureDetector) -> Unit =
            onScaleBegin ?: { _: ScaleGestureDetector ->
                scaleControlId?.let { Analytics.logControlUse(it) }
            }

        return ScaleGestureDetector(context, ScaleListener(onScaleAction, onScaleBeginAction))
    }

    /**
     * Replaces only the double-tap detector; with no action it rebuilds the default toggle used in
     * init.
     */
    fun setControlListener(action: (() -> Unit)? = null) {
        val toggleAction = action ?: ScaleToggleAction(this)
        val doubleTapHandler = DoubleTapHandler(toggleAction)
        gestureDetector = GestureDetector(context, doubleTapHandler)
    }

    private fun createView(context: Context) {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot true, inflate returns this frame itself, so binding finds views within
        // this layout.
        binding = inflater.inflate(R.layout.custom_sp_vehicle_marker_chart_view, this, true)

        tvContent = binding.findViewById(R.id.tvContent)
    }

    fun showLineData(dataSize: Int, lineData: LineData) {
        vehicleLineChart.showData(dataSize, lineData, VehicleLineChart.ChartMode.Time)
    }

    fun setViewTime(milliseconds: Long) {
        tvContent.text = TimeFormatter.formatTime(milliseconds, true)
    }

    /**
     * Moves the chart's left edge to sec minus minScale * 30 over the view's scaleX: sec 100,
     * minScale 2 and scaleX 1 put it at 40. The y target is currentPosY divided by the running y
     * scale.
     */
    fun seekTo(sec: Float) {
        this.sec = sec
        setViewTime((sec * 1000).toLong())
        vehicleLineChart.moveViewTo(
            sec - vehicleLineChart.minScale * 30 / vehicleLineChart.scaleX,
            currentPosY / vehicleLineChart.currentScaleY,
            YAxis.AxisDependency.LEFT
        )
    }

    val currentScaleY: Float
        get() = vehicleLineChart.currentScaleY

    val currentGraphState: Bundle
        get() = vehicleLineChart.currentGraphState

    fun setCurrentGraphState(state: Bundle) {
        vehicleLineChart.setCurrentGraphState(state)
    }

    fun zoomTo(value: Float) {
        // Out-of-range values fall to 2.3, not 1, so zoomTo(3) and zoomTo(0.5) both store 2.3.
        vehicleLineChart.currentScaleY = if (value >= 1f && value <= 2.3f) {
            value
        } else {
            2.3f
        }
        val l = vehicleLineChart.viewPortHandler.contentCenter
        // A y factor of 0 is applied first; the stored scale is then applied only when it is above
        // 1.
        vehicleLineChart.zoom(1f, 0f, l.x, l.y)
        if (vehicleLineChart.currentScaleY > 1) {
            vehicleLineChart.zoom(1f, vehicleLineChart.currentScaleY, l.x, l.y)
        }

        seekTo(sec)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
