/*
 * Logs the download control tap, then shows the auto-score download-check dialog through the
 * fragment's parent fragment manager. Callbacks are wired onto DownloadCheckDialog's shared
 * properties before a new instance is shown, and the shown dialog is recorded in
 * AutoScoreDialogType.dialogs under its type.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.dialog.DownloadCheckDialog
import app.model.scene.AutoScoreDialogType
import app.model.scene.LastActionDispatcher
import app.model.scene.ServerDeleteToggle
import app.model.scene.ToggleHandler
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment
import app.logging.Logger

class AutoScoreDownloadAction(
    val fragment: AutoScoreFragment
) : Function0<Unit> {

    override fun invoke() {
        // Logged first, so the tap is counted even when the method returns early below.
        Analytics.logControlUse(UiElementId.AUTO_SCORE_MNG_DOWNLOAD)

        val downloadCheck = AutoScoreDialogType.downloadCheck
        val onDownloadCheck = AutoScoreToggle(fragment)

        // Without a fragment manager no dialog is shown
        val fragmentManager = try {
            fragment.parentFragmentManager
        } catch (e: Exception) {
            return
        }

        val onDismissListener = ToggleHandler(downloadCheck, onDownloadCheck)
        val downloadCheckCallback = LastActionDispatcher(downloadCheck)
        val toggle = ServerDeleteToggle

        // These are set on DownloadCheckDialog itself, not on the instance, and before the
        // instance is built.
        DownloadCheckDialog.onConfirm = onDismissListener
        DownloadCheckDialog.onDownloadCheckChanged = downloadCheckCallback
        DownloadCheckDialog.onDownloadCheckToggled = toggle

        val dialog = DownloadCheckDialog()
        dialog.show(fragmentManager, downloadCheck.tag)
        AutoScoreDialogType.dialogs[downloadCheck] = dialog
        Logger.log("show - LogDownloadCheckDialog(" + downloadCheck.tag + ")")
    }
}
