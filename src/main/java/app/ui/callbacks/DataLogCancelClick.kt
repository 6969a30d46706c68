/*
 * Records a press of the data-log private-setting cancel button with analytics, and does nothing
 * else.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

/**
 * キャンセルがクリックされたときの処理。
 */
internal object DataLogCancelClick : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.DATA_LOG_PRIVATE_SETTING_CANCEL_BUTTON)
    }
}
