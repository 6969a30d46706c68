package app.ui.callbacks

import app.dialog.ProgressDetailDialog
import app.model.scene.AutoScoreViewModel2
import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

class AutoScoreProgressHandler(private val fragment: AutoScoreFragment) : (Number) -> Unit {
    override fun invoke(progress: Number) {
        // Progress is truncated, not rounded; 42.9 becomes 42.
        val p = progress.toInt()
        "procDownloadAutoScoreData - progress next".も()
        AutoScoreViewModel2.downloadProgress.run {
            fragment.parentFragmentManager.let { fm ->
                // キャッシュ＞fragmentManager
                val found = AutoScoreViewModel2.cache[this] ?: fm.findFragmentByTag(tag)
                // A missing dialog, or one of another type, drops this progress update without
                // error.
                when {
                    found == null -> {
                        "find - not found($tag)".も()
                        null
                    }
                    found !is ProgressDetailDialog -> {
                        "find - not convert($tag)".も()
                        null
                    }
                    else -> found
                }
            }?.also {
                "procDownloadAutoScoreData - update".も()
                it.setProgress(p)
            }
        }
    }
}
