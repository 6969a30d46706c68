/*
 * Switches between the panel and the gauges as a load reports its state: the panel shows while
 * loading and after completion, the gauges after failure.
 */
package app.ui.callbacks

import android.view.View
import app.chart.LoadCallback
import app.map.livedata.StateHolder

/**
 * 読み込み状態に応じて panel と gauges の表示を切り替える。
 */
class ViewStateListener(private val fragment: DataCaptureFragment) : LoadCallback() {
    override fun onResult(type: StateHolder.SimpleLoadState) {
        when (type) {
            // Progress and Complete share one branch, so the panel is already in place during
            // loading and completion leaves it as it is.
            StateHolder.SimpleLoadState.Complete,
            StateHolder.SimpleLoadState.Progress -> {
                fragment.binding.panel.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the hidden view's space in the layout, so
                // swapping the two does not shift neighbouring views.
                fragment.binding.gauges.visibility = View.INVISIBLE
            }
            StateHolder.SimpleLoadState.Failed -> {
                fragment.binding.panel.visibility = View.INVISIBLE
                fragment.binding.gauges.visibility = View.VISIBLE
            }
            else -> { /* その他の状態では表示を変更しない */ }
        }
    }
}
