/*
 * A singleton callback that only logs use of the OK button in the log read failure dialog.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

// ログ読み込み失敗ダイアログでの OK 操作を記録する
object MoviePlayLogOkAction : Function0<Unit> {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.MOVIE_PLAY_LOG_READ_FAILURE_OK_BUTTON)
    }
}
