/*
 * Pushes download progress into the open auto-score progress dialog when one can be found;
 * otherwise it only logs.
 */
package app.ui.callbacks

import app.dialog.ProgressDetailDialog
import app.model.scene.AutoScoreDialogType
import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment
import timber.log.Timber

class AutoScoreProgressHandler(private val fragment: AutoScoreFragment) : (Number) -> Unit {
    override fun invoke(progress: Number) {
        // Fractional progress is truncated, so 42.9 becomes 42.
        val p = progress.toInt()
        Timber.d("procDownloadAutoScoreData - progress next")
        AutoScoreDialogType.downloadProgress.run {
            fragment.parentFragmentManager.let { fm ->
                // キャッシュ＞fragmentManager
                val found = AutoScoreDialogType.dialogs[this] ?: fm.findFragmentByTag(tag)
                // A missing dialog, or one of another type, yields null, so setProgress is
                // skipped.
                when {
                    found == null -> {
                        Timber.d("find - not found($tag)")
                        null
                    }
                    found !is ProgressDetailDialog -> {
                        Timber.d("find - not convert($tag)")
                        null
                    }
                    else -> found
                }
            }?.also {
                Timber.d("procDownloadAutoScoreData - update")
                it.setProgress(p)
            }
        }
    }
}
