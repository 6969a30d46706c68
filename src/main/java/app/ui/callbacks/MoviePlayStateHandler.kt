/*
 * Reacts to ProcessState updates on the movie playback screen by managing its loading and error
 * dialogs, each looked up by tag in the parent fragment manager so a second copy is not shown
 * while one is already held. DO opens the loading dialog, and SUCCESS closes it and shows a long
 * snackbar on the player view. The three failure states close it, remove the position updater from
 * the handler and open an error dialog. FAILURE02 shows a login dialog with an OK button wired to
 * MoviePlayLoginAction, while FAILURE01 and FAILURE03 show a message-only read-failure dialog.
 * Null and any other state do nothing.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.dialog.NormalDialog
import app.dialog.ProgressDialog
import app.model.ProcessState
import com.google.android.material.snackbar.Snackbar
import com.dalbetec.hondalogr_ext.fragment.MoviePlayFragment
import jp.co.honda.logr2.R

/**
 * Handler for observer state changes
 */
class MoviePlayStateHandler(
    private val fragment: MoviePlayFragment
) : (ProcessState?) -> Unit {
    override fun invoke(state: ProcessState?) {
        with(fragment) {
            when (state) {
                ProcessState.DO -> {
                    if (parentFragmentManager.findFragmentByTag(loadingDialogTag) == null) {
                        val message = getString(R.string.moviePlay_003_001)
                        ProgressDialog.create(message).show(
                            parentFragmentManager,
                            loadingDialogTag
                        )
                    }
                }

                ProcessState.SUCCESS -> {
                    // SUCCESS and all three failure states log screen completion before dismissing
                    // the loading dialog. The as? cast means a missing fragment under the tag, or
                    // one that is not a ProgressDialog, is left alone.
                    Analytics.logScreenComplete(screen)
                    val progress =
                        parentFragmentManager.findFragmentByTag(loadingDialogTag) as? ProgressDialog
                    progress?.dismiss()
                    Snackbar.make(binding.playerView, R.string.moviePlay_004_001, Snackbar.LENGTH_LONG).show()
                }
                ProcessState.FAILURE01 -> {
                    Analytics.logScreenComplete(screen)
                    val progress =
                        parentFragmentManager.findFragmentByTag(loadingDialogTag) as? ProgressDialog
                    progress?.dismiss()
                    try {
                        // Removing positionUpdater drops its pending runs on the handler once
                        // loading has failed. Any exception from the removal is swallowed, so the
                        // error dialog is still shown.
                        handler.removeCallbacks(positionUpdater)
                    } catch (_: Exception) {

                    }
                    if (parentFragmentManager.findFragmentByTag(errorDialogTag) == null) {
                        val message = getString(R.string.moviePlay_005_001)
                        val element = getString(R.string.moviePlay_005_002)
                        NormalDialog.newMessageOnly(
                            message,
                            element,
                            false,
                            MovieLogReadFailureAction
                        ).show(
                            parentFragmentManager,
                            errorDialogTag
                        )
                    }
                }
                ProcessState.FAILURE02 -> {
                    Analytics.logScreenComplete(screen)
                    val progress = parentFragmentManager.findFragmentByTag(loadingDialogTag) as? ProgressDialog
                    progress?.dismiss()
                    try {
                        handler.removeCallbacks(positionUpdater)
                    } catch (_: Exception) {

                    }
                    if (parentFragmentManager.findFragmentByTag(errorDialogTag) == null) {
                        val message = getString(R.string.splash_001_001)
                        val element = getString(R.string.splash_001_005)
                        val okLabel = getString(R.string.splash_001_004)
                        // FAILURE02 reuses the splash-screen strings and passes the fragment into
                        // MoviePlayLoginAction, unlike the read-failure action, which takes no
                        // fragment.
                        val dialog = NormalDialog.operateOk(
                            message,
                            element,
                            okLabel,
                            false,
                            MoviePlayLoginAction(this)
                        )
                        dialog.show(
                            parentFragmentManager,
                            errorDialogTag
                        )
                    }
                }
                ProcessState.FAILURE03 -> {
                    Analytics.logScreenComplete(screen)
                    val progress =
                        parentFragmentManager.findFragmentByTag(loadingDialogTag) as? ProgressDialog
                    progress?.dismiss()
                    try {
                        handler.removeCallbacks(positionUpdater)
                    } catch (_: Exception) {

                    }
                    if (parentFragmentManager.findFragmentByTag(errorDialogTag) == null) {
                        val message = getString(R.string.moviePlay_005_001)
                        val element = getString(R.string.moviePlay_005_002)
                        // FAILURE03 is handled the same way as FAILURE01, showing the same
                        // read-failure dialog under the same tag.
                        NormalDialog.newMessageOnly(
                            message,
                            element,
                            false,
                            MovieLogReadFailureAction
                        ).show(
                            parentFragmentManager,
                            errorDialogTag
                        )
                    }
                }
                else -> {
                    // nop
                }
            }
        }
    }
}
