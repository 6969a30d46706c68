/*
 * Maps each ProcessState to UI. DO locks the orientation and shows a cancellable progress dialog.
 * SUCCESS and the three failure states restore the orientation, dismiss that dialog, show a result
 * dialog with a state-specific OK action and reset the view model status. Dialogs are looked up by
 * tag in the child fragment manager, so a repeated state does not stack a second copy. After every
 * state, including null, the keep-screen-on flag follows whether the state is DO.
 */
package app.ui.callbacks

import android.content.pm.ActivityInfo
import app.dialog.NormalDialog
import app.dialog.ProgressDetailDialog
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.fragment.MovieMixedFragment
import jp.co.honda.logr2.R

/**
 * Observes the synthesis state: a progress dialog while composing, then one result dialog for each
 * terminal state.
 */
class MovieMixedStateObserver(
    private val fragment: MovieMixedFragment
) : (ProcessState?) -> Unit {
    override fun invoke(state: ProcessState?) {
        when (state) {
            // The cast throws if the fragment's activity is null or is not a MainActivity; every
            // branch below repeats it.
            ProcessState.DO -> {
                var act = fragment.activity as MainActivity
                // The orientation stays locked until a terminal state sets it back to
                // SCREEN_ORIENTATION_UNSPECIFIED.
                act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
                // If a progress dialog with this tag is already attached, a repeated DO leaves it
                // in place; progress runs to a maximum of 100.
                if (fragment.childFragmentManager.findFragmentByTag(fragment.progressDialogTag) == null) {
                    val title = fragment.getString(R.string.synthetic_003_001)
                    val onCancel = MovieMixedCancelAction(fragment)
                    @Suppress("DEPRECATION")
                    app.dialog.ProgressDetailDialog.show(
                        text = title,
                        maxProgress = 100,
                        onCancel = onCancel
                    ).show(fragment.childFragmentManager, fragment.progressDialogTag)
                }
            }
            // Each terminal branch follows the same order: unlock the orientation, dismiss any
            // progress dialog, show its own dialog unless the tag is taken, then reset the status.
            ProcessState.SUCCESS -> {
                var act = fragment.activity as MainActivity
                act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                (fragment.childFragmentManager.findFragmentByTag(fragment.progressDialogTag) as? ProgressDetailDialog)?.dismiss()
                // The completion dialog has its own tag, while all three failure branches share
                // failureDialogTag, so an open failure dialog blocks another failure dialog but
                // not this one.
                if (fragment.childFragmentManager.findFragmentByTag(fragment.completeDialogTag) == null) {
                    val title = fragment.getString(R.string.synthetic_004_001)
                    val text = fragment.getString(R.string.synthetic_004_002)
                    val dlg = NormalDialog.newMessageOnly(title, text, showCancel = false, onOkClick = MovieMixedCompleteOkAction(fragment))
                    dlg.show(fragment.childFragmentManager, fragment.completeDialogTag)
                }
                // resetStatus runs whether or not a new dialog was shown.
                fragment.movieMixedViewModel.resetStatus()
            }
            // FAILURE01 and FAILURE03 show the same title and text and differ only in the OK
            // action: MovieMixedRefreshCallback here and MovieMixedCallback below.
            ProcessState.FAILURE01 -> {
                var act = fragment.activity as MainActivity
                act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                (fragment.childFragmentManager.findFragmentByTag(fragment.progressDialogTag) as? ProgressDetailDialog)?.dismiss()
                if (fragment.childFragmentManager.findFragmentByTag(fragment.failureDialogTag) == null) {
                    val title = fragment.getString(R.string.synthetic_005_001)
                    val text = fragment.getString(R.string.synthetic_005_002)
                    val onClose = MovieMixedRefreshCallback(fragment)
                    @Suppress("DEPRECATION")
                    NormalDialog.newMessageOnly(title, text, showCancel = false, onOkClick = onClose).show(fragment.childFragmentManager, fragment.failureDialogTag)
                }
                fragment.movieMixedViewModel.resetStatus()
            }
            ProcessState.FAILURE02 -> {
                var act = fragment.activity as MainActivity
                act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                (fragment.childFragmentManager.findFragmentByTag(fragment.progressDialogTag) as? ProgressDetailDialog)?.dismiss()
                if (fragment.childFragmentManager.findFragmentByTag(fragment.failureDialogTag) == null) {
                    // FAILURE02 uses splash strings and an explicit OK label, with
                    // MovieMixedLoginNavigator as its OK action.
                    val title = fragment.getString(R.string.splash_001_001)
                    val text = fragment.getString(R.string.splash_001_005)
                    val okText = fragment.getString(R.string.splash_001_004)
                    val onClose = MovieMixedLoginNavigator(fragment)
                    @Suppress("DEPRECATION")
                    NormalDialog.newOkOnly(title, text, okText, showCancel = false, onOkClick = onClose).show(fragment.childFragmentManager, fragment.failureDialogTag)
                }
                fragment.movieMixedViewModel.resetStatus()
            }
            ProcessState.FAILURE03 -> {
                var act = fragment.activity as MainActivity
                act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                (fragment.childFragmentManager.findFragmentByTag(fragment.progressDialogTag) as? ProgressDetailDialog)?.dismiss()
                if (fragment.childFragmentManager.findFragmentByTag(fragment.failureDialogTag) == null) {
                    val title = fragment.getString(R.string.synthetic_005_001)
                    val text = fragment.getString(R.string.synthetic_005_002)
                    val onClose = MovieMixedCallback(fragment)
                    var dlg = NormalDialog.newMessageOnly(title, text, showCancel = false, onOkClick = onClose)
                    dlg.show(fragment.childFragmentManager, fragment.failureDialogTag)
                }
                fragment.movieMixedViewModel.resetStatus()
            }
            else -> {}
        }
        // This runs for every state, including null and unmatched ones, so the flag is set only
        // while DO and cleared otherwise; requireActivity throws if the fragment is detached.
        var window = fragment.requireActivity().window
        if (state == ProcessState.DO) {
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
