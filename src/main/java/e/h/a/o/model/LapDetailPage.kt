/*
 * Defines the three lap-detail pager pages (G meter, graph and score), each tying its view id to a
 * check on the binding and to a factory for its fragment, all fed the same
 * DataLogLapDetailViewModel. isBound tells whether the binding has the frame that page needs, and
 * createView builds the fragment. The two callbacks let a page react when it becomes current or
 * when its visibility changes. Only GMeter overrides the callbacks; the other pages keep the
 * default logging and no-op behaviour.
 */
package e.h.a.o.model

import app.ui.binding.PagerScreenBinding2
import app.map.livedata.StateHolder
import app.ui.callbacks.DataCaptureFragment
import app.ui.callbacks.LapDetailGraphFragment
import app.ui.callbacks.LapDetailScoreFragment
import androidx.fragment.app.Fragment
import com.dalbetec.hondalogr_ext.viewmodel.DataLogLapDetailViewModel
import jp.co.honda.logr2.R
import timber.log.Timber

enum class LapDetailPage(
    id: Int,
    val order: Int,
    val viewId: Int
) {
    GMeter(0, 0, R.id.lap_detail_g_meter_view) {
        override fun isBound(binding: PagerScreenBinding2) = binding.frameLeft != null

        // Vertical orientation passes true to DataCaptureFragment; Horizontal passes false.
        override fun createView(model: DataLogLapDetailViewModel, direction: Orientation) = DataCaptureFragment(model, direction == Orientation.Vertical)

        override fun onPageChange(screen: Fragment) {
            super.onPageChange(screen)

            if (screen is DataCaptureFragment) {
                val graphState = screen.viewModel?.chartState
                // Refreshes the G meter only once the chart state reports Complete; a null view
                // model or null state skips the update.
                if (graphState?.getState() == StateHolder.SimpleLoadState.Complete) {
                    screen.updateGMeterState()
                }
            }
        }

        override fun onVisibilityChanged(screen: Fragment?, visible: Boolean) {
            // Clears the trajectories only when the page turns visible; hiding it leaves them in
            // place.
            if (visible) {
                if (screen is DataCaptureFragment) {
                    screen.binding?.apply {
                        gMeter.clearTrajectories()
                    }
                }
            }
        }
    },

    Graph(1, 1, R.id.lap_detail_graph_view) {
        override fun isBound(binding: PagerScreenBinding2) = binding.frameRight != null

        override fun createView(model: DataLogLapDetailViewModel, direction: Orientation) = LapDetailGraphFragment(model)
    },

    Score(2, 2, R.id.lap_detail_score_view) {
        override fun isBound(binding: PagerScreenBinding2) = binding.frameBottom != null

        override fun createView(model: DataLogLapDetailViewModel, direction: Orientation) = LapDetailScoreFragment(model)
    }
    ;

    /**
     * ページが有効かどうかを返す
     * @param binding ViewBinding
     * @return 有効な場合は true
     */
    abstract fun isBound(binding: PagerScreenBinding2): Boolean

    /**
     * フラグメントを作成する
     * @param model DataLogLapDetailViewModel
     * @param direction 表示の向き
     * @return フラグメント
     */
    abstract fun createView(model: DataLogLapDetailViewModel, direction: Orientation): Fragment

    open fun onVisibilityChanged(screen: Fragment?, visible: Boolean)
    {

    }

    /**
     * ページが有効になった際にコールする
     * @param screen フラグメント
     */
    open fun onPageChange(screen: Fragment) {
        Timber.d("3dinit $name.onPageChange call")
    }

    companion object {
    }

}
