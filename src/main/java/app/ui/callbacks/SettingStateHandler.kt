package app.ui.callbacks

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.SettingFragment
import kotlin.jvm.internal.Lambda

/**
 * 設定変更状態に応じてダイアログ表示を処理
 */
class SettingStateHandler(private val fragment: SettingFragment) : Lambda<Unit>(1), Function1<ProcessState?, Unit> {
    override fun invoke(processState: ProcessState?) {
        // Every handled branch except SUCCESS dismisses the progress dialog first. SUCCESS shows
        // its dialog without dismissing, and null or other states do nothing.
        when (processState) {
            // 予期せぬエラー
            ProcessState.UNKNOWN -> {
                SettingFragment.dismissProgressDialog(fragment)
                SettingFragment.showAccessErrorDialog(fragment)
            }
            // 成功
            ProcessState.SUCCESS -> {
                SettingFragment.showSuccessDialog(fragment, null)
            }
            // 期限切れ
            ProcessState.EXPIRED -> {
                SettingFragment.dismissProgressDialog(fragment)
                SettingFragment.showExpiredDialog(fragment)
            }
            // 通信中
            ProcessState.PROCESSING -> {
                // PROCESSING only dismisses the dialog; no further dialog is shown.
                SettingFragment.dismissProgressDialog(fragment)
            }
            else -> {}
        }
    }
}
