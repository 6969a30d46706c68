package app.ui.callbacks

import android.view.View
import app.datalog.adapter.LogDataListAdapter
import com.dalbetec.hondalogr_ext.fragment.MovieMixedFragment
import com.dalbetec.hondalogr_ext.view.MovieOverlayView

// MovieMixedFragment でサンプルのオーバーレイを表示し、一覧のログデータを流し込む Runnable
class ShowSampleOverlayTask(
    private val sampleOverlayView: MovieOverlayView,
    private val fragment: MovieMixedFragment,
) : Runnable {
    override fun run() {
        sampleOverlayView.visibility = View.VISIBLE
        // The overlay is reset before the logs are added, on every run.
        // The list adapter must be an OverlayLogDataAdapter, or this cast throws.
        val list = fragment.binding.overlayLogList.adapter as LogDataListAdapter
        for (i in list.logDataList) {
            // ログを一斉に SampleOverlay に送る
            sampleOverlayView.applyVisibility(i)
        }
    }
}
