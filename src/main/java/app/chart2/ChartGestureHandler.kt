/*
 * Tracks a vertical pan offset on chartView. onChartTranslate stores the drag distance, scaled by
 * view height, in pendingPosY. onChartGestureEnd adds that value to currentPosY only after a drag,
 * then clamps the result by currentScaleY. The other callbacks do nothing.
 */
package app.chart2

import android.view.MotionEvent
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.dalbetec.hondalogr_ext.custom.VehicleMarkerChartView

class ChartGestureHandler(val chartView: VehicleMarkerChartView) : OnChartGestureListener {

    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        if ( lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG) {
            // At scale 1.5 the pending offset is pushed 3 further from zero, so 10 becomes 13 and
            // -10 becomes -13. An offset of exactly 0 stays 0.
            if (chartView.currentScaleY == 1.5f) {
                if (chartView.pendingPosY > 0) {
                    chartView.pendingPosY += 3
                }
                if (chartView.pendingPosY < 0) {
                    chartView.pendingPosY -= 3
                }
            }
            chartView.currentPosY += chartView.pendingPosY
            // The allowed range is ±120 at scale 2.0 and ±75 at any other scale. For example, 70
            // plus a pending 20 becomes 75 unless the scale is 2.0.
            if (chartView.currentScaleY == 2.0f) {
                if (chartView.currentPosY > 120f) {
                    chartView.currentPosY = 120f
                }
                if (chartView.currentPosY < -120f) {
                    chartView.currentPosY = -120f
                }
            } else {
                if (chartView.currentPosY > 75f) {
                    chartView.currentPosY = 75f
                }
                if (chartView.currentPosY < -75f) {
                    chartView.currentPosY = -75f
                }
            }
        }
    }

    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {

    }

    override fun onChartLongPressed(me: MotionEvent?) {

    }

    override fun onChartDoubleTapped(me: MotionEvent?) {

    }

    override fun onChartSingleTapped(me: MotionEvent?) {
    }

    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {

    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
        // The value is assigned, not added, so each translate event replaces the last one. A dY of
        // 50 on a 1000-pixel-high view gives 10.
        chartView.pendingPosY = dY / chartView.height * 200f
    }
}
