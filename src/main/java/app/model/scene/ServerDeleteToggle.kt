/*
 * A single shared function that logs the server-delete toggle. True logs AUTO_SCORE_SERVER_DEL_ON
 * and false logs AUTO_SCORE_SERVER_DEL_OFF; it does nothing else.
 */
package app.model.scene

import app.analytics.Analytics
import app.screen.UiElementId

/**
 * サーバ削除トグルスイッチ変更用
 */
object ServerDeleteToggle: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        Analytics.logControlUse(
            if (it) {
                UiElementId.AUTO_SCORE_SERVER_DEL_ON
            } else {
                UiElementId.AUTO_SCORE_SERVER_DEL_OFF
            }
        )
    }
}
