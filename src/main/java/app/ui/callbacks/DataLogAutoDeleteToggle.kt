/*
 * Logs an analytics control-use event for the data log auto delete switch, picking the on or off
 * id from its new state.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

object DataLogAutoDeleteToggle : Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        Analytics.logControlUse(
            if (isChecked) UiElementId.DATA_LOG_AUTO_DELETE_SWITCH_ON else UiElementId.DATA_LOG_AUTO_DELETE_SWITCH_OFF,
        )
    }
}
