/*
 * OK-button callback for a finished log download: it logs the tap, marks the log view model for
 * forced reload, loads the logs, resets the main menus and refreshes the log list status with its
 * count, in that order.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment

//ログ取得完了 OKボタン
    class DataLogDownloadOkAction(val fragment: DataLogFragment) : Function0<Unit> {
        override fun invoke() {
            //操作ログ
            Analytics.logControlUse(UiElementId.DATA_LOG_DOWNLOAD_COMPLETE_OK_BUTTON)
            //ログ取得完了フラグをON
            fragment.dataLogViewModel.forceReload = true
            fragment.dataLogGraphViewModel
            //ログ表示
            fragment.loadLogs()
            //メインメニューのリセット
            fragment.resetMainMenus()
            //ログリスト再表示
            fragment.dataLogViewModel.resetStatusWithCount()
        }
    }
