/*
 * Shows the feedback fragment's progress dialog under its tag, but only when the state is SUCCESS
 * and the view model's request type is SEND_FEEDBACK. Every other combination is ignored.
 */
package app.ui.callbacks

import app.model.ProcessState
import app.model.SettingItem
import com.dalbetec.hondalogr_ext.fragment.SettingFeedbackBoxFragment
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel

/**
 * フィードバック送信成功時にダイアログを表示する
 *
 */
class FeedbackSentAction(
    private val viewModel: SettingViewModel,
    private val fragment: SettingFeedbackBoxFragment
) : (ProcessState?) -> Unit {
    override fun invoke(state: ProcessState?) {
        if (state == ProcessState.SUCCESS && viewModel.requestType == SettingItem.SEND_FEEDBACK) {
            // Nothing is shown when progressDialog is null.
            fragment.progressDialog?.show(
                fragment.parentFragmentManager, fragment.progressDialogTag
            )
        }
    }
}
