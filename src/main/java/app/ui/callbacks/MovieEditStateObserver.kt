/*
 * Reacts to movie edit process states by driving the fragment's dialogs: a progress dialog while
 * working, a snackbar on success, and a failure dialog on FAILURE01. Dialogs are looked up by the
 * fragment's tags, so repeated states don't stack duplicates, and all other states are ignored.
 */
package app.ui.callbacks

import app.dialog.NormalDialog
import app.dialog.ProgressDialog
import app.model.ProcessState
import com.google.android.material.snackbar.Snackbar
import com.dalbetec.hondalogr_ext.fragment.MovieEditFragment
import jp.co.honda.logr2.R

class MovieEditStateObserver(private val fragment : MovieEditFragment) : (ProcessState) -> Unit {
  override fun invoke(p1 : ProcessState) {
    when (p1) {
      ProcessState.DO -> {
        fragment.run {
          // The dialog is shown only if nothing holds the tag yet, so a repeated DO emission keeps
          // a single dialog.
          if (childFragmentManager.findFragmentByTag(progressDialogTag) == null)
            ProgressDialog()
              .show(childFragmentManager, progressDialogTag)
        }
      }
      // Dismissing through a safe cast does nothing when no progress dialog is showing.
      ProcessState.SUCCESS -> {

        (fragment.childFragmentManager.findFragmentByTag(fragment.progressDialogTag) as? ProgressDialog)?.dismiss()
        // The snackbar is anchored to rangeContainer and uses the long duration.
        fragment.binding.run {
          Snackbar.make(rangeContainer, R.string.movieEdit_001_001, Snackbar.LENGTH_LONG).show()
        }
      }
      ProcessState.FAILURE01 -> {
        (fragment.childFragmentManager.findFragmentByTag(fragment.progressDialogTag) as? ProgressDialog)?.dismiss()
        // The failure dialog has only an OK button and is not shown again while one with the same
        // tag exists.
        if (fragment.childFragmentManager.findFragmentByTag(fragment.failureDialogTag) == null)
          NormalDialog.newMessageOnly(
            fragment.getString(R.string.movieEdit_002_001),
            fragment.getString(R.string.movieEdit_002_002),
            showCancel = false,
            onOkClick = MovieEditSaveFailureAction
          ).show(fragment.childFragmentManager, fragment.failureDialogTag)
      }
      else -> {}
    }
  }

}
