/*
 * Logs a control-use analytics event for a zoom on the lap detail map each time it is invoked.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

internal object LapDetailMapZoomTracker : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.LAP_DETAIL_MAP_ZOOM)
    }
}
