/*
 * Logs to analytics that OK was tapped on the photo or movie save-failure dialog.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

/**
 * 保存失敗ダイアログで OK が押されたことを記録する。
 */
internal object PhotoSaveFailureClick : () -> Unit {

    override fun invoke() = Analytics.logControlUse(UiElementId.PHOTOGRAPHING_MOVIE_SAVE_FAILURE_OK_BUTTON)
}
