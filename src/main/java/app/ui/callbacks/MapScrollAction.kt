/*
 * Logs a map-scroll control use to analytics on each invocation.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

internal object MapScrollAction : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.VS_MAP_SCROLL)
    }
}
