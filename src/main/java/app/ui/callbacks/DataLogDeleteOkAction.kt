/*
 * Runs when OK is tapped on the alert shown after a failed file deletion: it records the tap with
 * analytics, then resets the data log view model's export status.
 */
package app.ui.callbacks

import app.analytics.Analytics
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment

/**
 * 確認アラート　OK　コールバック
 * @param dataLogFragment ログデータフラグメント
 */
class DataLogDeleteOkAction(
    private val dataLogFragment: DataLogFragment) :
    () -> Unit // ファイル削除で失敗した時に表示するアラートのOKボタンタップ時に実行される
{
    /**
     * 実行処理 操作ログを記録し、ViewModelの削除状態を初期化する
     */
    override fun invoke() {
        Analytics.logControlUse(app.screen.UiElementId
            .DATA_LOG_DELETE_FAILURE_OK_BUTTON)
        dataLogFragment.dataLogViewModel.resetExportStatus()
    }
}
