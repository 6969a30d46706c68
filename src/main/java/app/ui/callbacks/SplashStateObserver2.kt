/*
 * Maps splash states to dialogs and navigation. On FAILURE it dismisses the progress dialog and,
 * unless a failure dialog already holds the tag, shows a dialog chosen by the failure type.
 * NO_LOGIN and SUCCESS both dismiss the progress dialog and move on only when the fragment reports
 * isCompleted. Other states do nothing.
 */
package app.ui.callbacks

import app.dialog.NormalDialog
import app.dialog.ProgressDialog
import com.dalbetec.hondalogr_ext.fragment.SplashFragment
import com.dalbetec.hondalogr_ext.viewmodel.SplashViewModel
import app.model.ProcessState
import jp.co.honda.logr2.R

class SplashStateObserver2(private val fragment : SplashFragment) : (SplashViewModel.SplashState) -> Unit {
  override fun invoke(p1 : SplashViewModel.SplashState) {
    when (p1) {
      SplashViewModel.SplashState.FAILURE -> {
        (fragment.childFragmentManager.findFragmentByTag(fragment.progressDialogTag) as? ProgressDialog)?.dismiss()
        // Because of the type check, a dialog is shown when the tag is free or when it holds
        // something other than a NormalDialog.
        if (fragment.childFragmentManager.findFragmentByTag(fragment.failureDialogTag) !is NormalDialog) {
          // Failure types other than FAILURE02 (token expired) and FAILURE01 (server error) show no
          // dialog.
          when (p1.type) {

            // The OK button runs SplashRetryAction, which deletes the stored user info in a
            // coroutine.
            ProcessState.FAILURE02 ->  // ログアウトエラーの時の失敗ダイアログ
              NormalDialog.newOkOnly(
                fragment.getString(R.string.splash_001_001),
                message = fragment.getString(R.string.splash_001_005),
                okText = fragment.getString(R.string.splash_001_004),
                showCancel = false,
                SplashRetryAction(fragment),
              )
                    .show(fragment.childFragmentManager, fragment.failureDialogTag)

            // This dialog has a cancel button, and SplashInitAction and SplashLoginRetryAction are
            // passed to it as its two actions.
            ProcessState.FAILURE01 ->  // サーバーエラーの時の失敗ダイアログ
              NormalDialog.newWithCancel(
                fragment.getString(R.string.splash_001_001),
                fragment.getString(R.string.splash_001_002),
                fragment.getString(R.string.splash_001_004),
                fragment.getString(R.string.splash_001_003),
                SplashInitAction(fragment),
                SplashLoginRetryAction(fragment)
                )
                    .show(fragment.childFragmentManager, fragment.failureDialogTag)

            else -> {}
          }
        }
      }
      SplashViewModel.SplashState.NO_LOGIN ->  // 未ログインを受け取ったらダイアログは消す
      {
        (fragment.childFragmentManager.findFragmentByTag(fragment.progressDialogTag) as? ProgressDialog)?.dismiss()
        // If the fragment is not completed yet, nothing navigates here, though the progress dialog
        // is still dismissed.
        if (fragment.isCompleted) fragment.navigateToNext()
      }
      SplashViewModel.SplashState.SUCCESS ->  // dialogがあれば消す
      {
        (fragment.childFragmentManager.findFragmentByTag(fragment.progressDialogTag) as? ProgressDialog)?.dismiss()
        // Same handling as NO_LOGIN: dismiss, then navigate only when completed.
        if (fragment.isCompleted) fragment.navigateToNext()
      }

      else -> {}
    }
  }
}
