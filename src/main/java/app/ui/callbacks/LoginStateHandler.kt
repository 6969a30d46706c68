/*
 * Turns login ProcessState changes into UI. DO shows a progress dialog once under the owner's
 * progressDialogTag, and the SUCCESS and FAILURE states dismiss it. SUCCESS records LOGIN on the
 * main view model, navigates, and then resets the main view model. The three FAILURE states differ
 * only in the title text they show, and each clears input1. null and other states do nothing.
 */
package app.ui.callbacks

import app.dialog.ProgressDialog
import app.model.LoginAction
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.LoginFragment
import jp.co.honda.logr2.R

class LoginStateHandler(private val owner: LoginFragment) : (ProcessState?) -> Unit {

    override fun invoke(state: ProcessState?) {
        when (state) {
            ProcessState.DO -> {
                // ログイン待ち
                if (null == owner.parentFragmentManager.findFragmentByTag(owner.progressDialogTag)) {
                    ProgressDialog.create(owner.getString(R.string.login_003_001)).show(owner.parentFragmentManager, owner.progressDialogTag)
                }
            }
            // With as?, a fragment under the tag that is not a ProgressDialog is left showing.
            ProcessState.SUCCESS -> {
                // ログイン完了
                (owner.parentFragmentManager.findFragmentByTag(owner.progressDialogTag) as? ProgressDialog)?.dismiss()
                // Order: screen is assigned before navigateAfterLogin is called, and
                // resetMainViewModel runs after both.
                owner.mainViewModel.screen = LoginAction.LOGIN
                owner.navigateAfterLogin()
                LoginFragment.resetMainViewModel(owner)
            }
            ProcessState.FAILURE03 -> {
                // ユーザーエラー
                (owner.parentFragmentManager.findFragmentByTag(owner.progressDialogTag) as? ProgressDialog)?.dismiss()
                owner.binding.titleText.text = owner.getString(R.string.login_001_007_1)
                owner.binding.input1.setText(null)
            }
            // Same steps as FAILURE03 apart from the title string.
            ProcessState.FAILURE02 -> {
                (owner.parentFragmentManager.findFragmentByTag(owner.progressDialogTag) as? ProgressDialog)?.dismiss()
                owner.binding.titleText.text = owner.getString(R.string.login_001_007_2)
                owner.binding.input1.setText(null)
            }
            ProcessState.FAILURE01 -> {
                // サーバーエラー
                (owner.parentFragmentManager.findFragmentByTag(owner.progressDialogTag) as? ProgressDialog)?.dismiss()
                owner.binding.titleText.text = owner.getString(R.string.login_001_007_3)
                owner.binding.input1.setText(null)
            }
            else -> {}
        }
    }
}
