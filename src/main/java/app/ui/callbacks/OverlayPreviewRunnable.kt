/*
 * Makes the sample overlay visible, then passes each log data item from the overlay list's adapter
 * to applyVisibility. The adapter must be an OverlayLogDataAdapter, or the cast throws.
 */
package app.ui.callbacks

import android.view.View
import app.ui.binding.MovieSettingBinding
import app.datalog.adapter.LogDataListAdapter as OverlayLogDataAdapter
import com.dalbetec.hondalogr_ext.view.MovieOverlayView

/**
 * サンプルのオーバーレイを表示し、一覧のログデータを追加し直す
 */
class OverlayPreviewRunnable(
        private val sampleOverlayView: MovieOverlayView,
        private val settingsBinding: MovieSettingBinding
) : Runnable {

    override fun run() {
        sampleOverlayView.visibility = View.VISIBLE
        (settingsBinding.overlayLogList.adapter as OverlayLogDataAdapter).logDataList.forEach {
            sampleOverlayView.applyVisibility(it)
        }
    }
}
