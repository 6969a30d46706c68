/*
 * OK handler for the data-setting failure dialog: it records the button tap, then resets the data
 * log view model's share status.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment

// データ設定失敗ダイアログの OK ボタン処理

class DataSettingFailureOkAction(val fragment: DataLogFragment) : Function0<Unit> {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.DATA_LOG_DATA_SETTING_FAILURE_OK_BUTTON)
        fragment.dataLogViewModel.resetShareStatus()
    }
}
