/*
 * Reacts to process states by showing a message-only completion dialog. It shows it only when the
 * state is SUCCESS and the request type is USER_INFO, and the dialog's action is a
 * UserInfoRefreshAction for the fragment.
 */
package app.ui.callbacks

import app.dialog.NormalDialog
import app.model.ProcessState
import app.model.SettingItem
import com.dalbetec.hondalogr_ext.fragment.UserInfoFragment
import jp.co.honda.logr2.R

class UserInfoSuccessHandler(
    private val fragment: UserInfoFragment
) : Function1<ProcessState?, Unit> {
    override fun invoke(processState: ProcessState?) {
        if (processState == ProcessState.SUCCESS) {
            if (fragment.settingViewModel.requestType == SettingItem.USER_INFO) {
                val dialog = NormalDialog.newMessageOnly(
                    fragment.getString(R.string.settingUser_002_001),
                    fragment.getString(R.string.settingUser_004_002),
                    false,
                    UserInfoRefreshAction(fragment)
                )
                // The dialog is shown in the parent fragment manager under the fragment's
                // changeCompleteDialogTag.
                dialog.show(fragment.parentFragmentManager, fragment.changeCompleteDialogTag)
            }
        }
    }
}
