/*
 * OK handler for the dialog shown when the playback log cannot be read; it only records the tap in
 * analytics.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

// 動画再生用ログ読み込み失敗ダイアログの OK ボタン処理

class MoviePlayLogReadFailureOkAction : Function0<Unit> {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.MOVIE_PLAY_LOG_READ_FAILURE_OK_BUTTON)
    }

    companion object {
        @JvmField
        val INSTANCE = MoviePlayLogReadFailureOkAction()
    }
}
