/*
 * Logs an analytics control-use event for the lap detail map change button, choosing the element
 * id from the map fragment's style URL at the moment of the call.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment

/**
 * 現在の地図スタイルに応じて、地図切り替えボタンの操作を記録する。
 */
class LapDetailMapStyleTracker(private val fragment: LapDetailFragment) :
    Function0<Unit> {
    override fun invoke() {
        val currentStyle = fragment.mapFragment.styleUrl
        // Only these two exact style URLs log anything; any other style, including a null one,
        // records no event.
        when (currentStyle) {
            "mapbox://styles/mapbox/streets-v12" -> Analytics.logControlUse(UiElementId.LAP_DETAIL_MAP_CHANGE_BUTTON_AVIATION)
            "mapbox://styles/mapbox/satellite-v9" -> Analytics.logControlUse(UiElementId.LAP_DETAIL_MAP_CHANGE_BUTTON_SATELLITE)
        }
    }
}
