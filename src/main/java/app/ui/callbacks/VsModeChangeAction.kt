/*
 * On a map mode change, logs an event for the current map style, then notifies the fragment's
 * position with the current tab.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.VsModeFragment.Companion.notifyPosition
import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.VsModeFragment

internal class VsModeChangeAction(private val fragment: VsModeFragment) : () -> Unit {
    override fun invoke() {
        // Only these two styles are logged; any other style logs nothing.
        when (fragment.mapFragment.styleUrl) {
            "mapbox://styles/mapbox/streets-v12" -> Analytics.logControlUse(UiElementId.VS_MAP_CHANGE_BUTTON_AVIATION)
            "mapbox://styles/mapbox/satellite-v9" -> Analytics.logControlUse(UiElementId.VS_MAP_CHANGE_BUTTON_SATELLITE)
        }
        // A missing tab index is treated as 0.
        val tab = fragment.vsModeViewModel.tabIndex.value ?: 0
        fragment.notifyPosition(tab)
    }
}
