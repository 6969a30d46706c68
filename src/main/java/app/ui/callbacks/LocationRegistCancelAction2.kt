/*
 * A singleton no-argument callback whose only effect is logging
 * SETTING_LOCATION_REGIST_CANCEL_DIALOG_CANCEL to Analytics.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

// 位置登録キャンセルダイアログでのキャンセル操作を記録する
object LocationRegistCancelAction2 : Function0<Unit> {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.SETTING_LOCATION_REGIST_CANCEL_DIALOG_CANCEL)
    }
}
