package app.ui.callbacks

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.SettingFragment
import kotlin.jvm.internal.Lambda

/**
 * 設定変更状態に応じてダイアログ表示を処理
 */
class SettingStateHandler(private val fragment: SettingFragment) : Lambda<Unit>(1), Function1<ProcessState?, Unit> {
    override fun invoke(processState: ProcessState?) {
        // Every handled branch except DO dismisses the progress dialog first. DO shows
        // its dialog without dismissing, and null or other states do nothing.
        when (processState) {
            // 予期せぬエラー
            ProcessState.FAILURE01 -> {
                fragment.dismissProgressDialog()
                fragment.showAccessErrorDialog()
            }
            // 成功
            ProcessState.DO -> {
                fragment.showProgressDialog(null)
            }
            // 期限切れ
            ProcessState.FAILURE02 -> {
                fragment.dismissProgressDialog()
                fragment.showExpiredDialog()
            }
            // 通信中
            ProcessState.SUCCESS -> {
                fragment.dismissProgressDialog()
            }
            else -> {}
        }
    }
}
