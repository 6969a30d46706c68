/*
 * Handles the data-log settings OK tap: logs it, marks the logs for forced reload, then reloads
 * the logs and resets the menus and section status in that order.
 */
package app.ui.callbacks

import app.analytics.Analytics
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import java.util.Objects

class DataLogSettingOkAction constructor(private val fragment: DataLogFragment) : () -> Unit {

    override fun invoke() {

        // アクセスログ
        Analytics.logControlUse(app.screen.UiElementId.DATA_LOG_PRIVATE_SETTING_COMPLETE_OK_BUTTON)

        // DataLog設定OKボタン

        // 強制リロード対象にする
        fragment.dataLogViewModel.forceReload = true

        // Throws before any reload if the graph view model is null.
        Objects.requireNonNull(fragment.dataLogGraphViewModel)

        fragment.loadLogs()
        fragment.resetMainMenus()
        fragment.dataLogViewModel.resetSectionStatus()
    }
}
