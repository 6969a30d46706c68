/*
 * Sends each progress value to the progress detail dialog found under the fragment's
 * download-dialog tag. If no dialog of that type is present, the value is dropped.
 */
package app.ui.callbacks

import app.dialog.ProgressDetailDialog
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment

/**
 * 進捗ダイアログに進捗を反映する。
 */
internal class DataLogSettingCallback(
    private val fragment: DataLogFragment
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        val dialog =
            fragment.childFragmentManager
                .findFragmentByTag(fragment.downloadProgressDialogTag) as? ProgressDetailDialog?
        dialog?.setProgress(progress)
    }
}
