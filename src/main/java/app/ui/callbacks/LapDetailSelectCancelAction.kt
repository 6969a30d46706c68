/*
 * Cancel handler for lap detail selection that only records the button use in analytics.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

internal object LapDetailSelectCancelAction : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.LAP_DETAIL_SELECT_CANCEL_BUTTON)
    }
}
