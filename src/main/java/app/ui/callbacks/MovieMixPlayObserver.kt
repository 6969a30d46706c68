/*
 * Observes the combined-movie processing state and drives the fragment's dialogs. DO shows a
 * progress dialog. SUCCESS closes it and shows a snackbar. Each of the three failure states closes
 * it, stops the update runnable and shows a failure dialog. All dialogs are looked up and added by
 * tag in the parent fragment manager, so the tags decide whether a dialog is already on screen.
 * SUCCESS and every failure state also log screen completion.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.dialog.NormalDialog
import app.dialog.ProgressDialog
import app.model.ProcessState
import com.google.android.material.snackbar.Snackbar
import com.dalbetec.hondalogr_ext.fragment.MovieMixPlayFragment
import jp.co.honda.logr2.R

//複合動画表示観測
    class MovieMixPlayObserver(val fragment: MovieMixPlayFragment) : Function1<ProcessState?, Unit> {
        override fun invoke(state: ProcessState?) {
            when (state) {
                ProcessState.DO -> {
                    // プログレスダイアログの表示
                    if(fragment.parentFragmentManager.findFragmentByTag(fragment.progressDialogTag) == null) {
                        val message = fragment.getString(R.string.moviePlay_003_001)
                        ProgressDialog(message).show(
                            fragment.parentFragmentManager,
                            fragment.progressDialogTag
                        )
                    }
                }
                ProcessState.SUCCESS -> {
                    //正常動作のログ取得
                    Analytics.logScreenComplete(fragment.screen)
                    //プログレスダイアログのクローズ
                    val progressDialog = fragment.parentFragmentManager.findFragmentByTag(fragment.progressDialogTag) as? ProgressDialog
                    progressDialog?.dismiss()
                    //Snackbar表示
                    Snackbar.make(fragment.binding.playerView, R.string.moviePlay_004_001, Snackbar.LENGTH_LONG)
                        .show()
                }
                ProcessState.FAILURE01 ->{
                    //異常動作のログ取得
                    Analytics.logScreenComplete(fragment.screen)
                    //プログレスダイアログのクローズ
                    val progressDialog = fragment.parentFragmentManager.findFragmentByTag(fragment.progressDialogTag) as? ProgressDialog
                    progressDialog?.dismiss()
                    //コールバック解除（例外は無視）
                    try{
                        fragment.handler.removeCallbacks(fragment.updateRunnable)
                    } catch (e : Exception) {
                    }
                    //ダイアログの表示
                    if(fragment.parentFragmentManager.findFragmentByTag(fragment.failureDialogTag) == null) {
                        val title = fragment.getString(R.string.moviePlay_005_001)
                        val message = fragment.getString(R.string.moviePlay_005_002)
                        val dialog = NormalDialog.newMessageOnly(title, message, false, MoviePlayFailureDismiss())
                        dialog.show(fragment.parentFragmentManager, fragment.failureDialogTag)
                    }
                }
                // Unlike FAILURE01 and FAILURE03, this dialog uses the splash strings and an OK
                // button whose action is MovieMixLoginAction bound to this fragment.
                ProcessState.FAILURE02 ->{
                    //ログ取得
                    Analytics.logScreenComplete(fragment.screen)
                    //プログレスダイアログのクローズ
                    val progressDialog = fragment.parentFragmentManager.findFragmentByTag(fragment.progressDialogTag) as? ProgressDialog
                    progressDialog?.dismiss()
                    //コールバック解除（例外は無視）
                    try{
                        fragment.handler.removeCallbacks(fragment.updateRunnable)
                    } catch (e : Exception) {
                    }
                    if(fragment.parentFragmentManager.findFragmentByTag(fragment.failureDialogTag) == null) {
                        //ダイアログ表示
                        val title = fragment.getString(R.string.splash_001_001)
                        val message = fragment.getString(R.string.splash_001_005)
                        val textOk = fragment.getString(R.string.splash_001_004)
                        val dialog = NormalDialog.newOkOnly(title, message, textOk, false, MovieMixLoginAction(fragment))
                        dialog.show(fragment.parentFragmentManager, fragment.failureDialogTag)
                    }
                }
                ProcessState.FAILURE03 ->{
                    //想定外エラー動作のログ取得
                    Analytics.logScreenComplete(fragment.screen)
                    //プログレスダイアログのクローズ
                    val progressDialog = fragment.parentFragmentManager.findFragmentByTag(fragment.progressDialogTag) as? ProgressDialog
                    progressDialog?.dismiss()
                    //コールバック解除（例外は無視）
                    try{
                        fragment.handler.removeCallbacks(fragment.updateRunnable)
                    } catch (e : Exception) {
                    }
                    //ダイアログの表示
                    if(fragment.parentFragmentManager.findFragmentByTag(fragment.failureDialogTag) == null) {
                        val title = fragment.getString(R.string.moviePlay_005_001)
                        val message = fragment.getString(R.string.moviePlay_005_002)
                        // Same strings as FAILURE01, but the callback is the MoviePlayLogOkAction
                        // object instead of a new MoviePlayFailureDismiss.
                        val dialog = NormalDialog.newMessageOnly(title, message, false, MoviePlayLogOkAction)
                        dialog.show(fragment.parentFragmentManager, fragment.failureDialogTag)
                    }
                }

                else ->{
                    //無処理
                }
            }
        }
    }
