/*
 * Toggles vertical zoom. A scale of 2 or more passes 0, and anything lower passes 1.5. The view
 * then seeks to sec, and the control use is logged when scaleControlId is set.
 */
package app.chart2

import app.analytics.Analytics
import com.dalbetec.hondalogr_ext.custom.VehicleMarkerChartView

class ScaleToggleAction(val view: VehicleMarkerChartView) : () -> Unit {
    override fun invoke() {
        val scale = if (view.currentScaleY >= 2f) {
            0.0f
        } else {
            1.5f
        }
        view.vehicleLineChart.applyZoom(1.0f, scale)

        view.seekTo(view.sec)

        val scaleControlId = view.scaleControlId
        if (scaleControlId != null) {
            Analytics.logControlUse(scaleControlId)
        }
    }
}
