package app.ui.callbacks

import android.view.View
import app.chart.LoadCallback
import app.map.livedata.LoadState

/**
 * 読み込み状態に応じて panel と gauges の表示を切り替える。
 */
class ViewStateListener(private val fragment: DataCaptureFragment) : LoadCallback() {
    override fun onResult(type: LoadState.SimpleLoadState) {
        when (type) {
            // Success and processing both show the panel and hide the gauges. INVISIBLE keeps
            // their layout space, unlike GONE.
            LoadState.SimpleLoadState.SUCCESS,
            LoadState.SimpleLoadState.PROCESSING -> {
                fragment.binding.panel.visibility = View.VISIBLE
                fragment.binding.gauges.visibility = View.INVISIBLE
            }
            // Cancel reverses this, showing the gauges instead of the panel.
            LoadState.SimpleLoadState.CANCEL -> {
                fragment.binding.panel.visibility = View.INVISIBLE
                fragment.binding.gauges.visibility = View.VISIBLE
            }
            else -> { /* その他の状態では表示を変更しない */ }
        }
    }
}
