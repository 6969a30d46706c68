package app.ui.callbacks

import app.model.PlaybackState
import app.ui.callbacks.timer.TimeManagerResult
import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment

class LapDetailPlaybackUpdate(private val lapDetailFragment: LapDetailFragment) : (Long) -> TimeManagerResult {

    override fun invoke(elapsedTime: Long): TimeManagerResult {
        // Integer division makes each index cover 100 time units, so 250 maps to index 2.
        val index = elapsedTime / 100
        val i = index.toInt()
        val data = lapDetailFragment.lapDetailViewModel.currentLap.value
        val dataSize = data?.size ?: 0

        // The lap's size is its lap time in ms. The end check subtracts it from elapsed time, so
        // 5000 elapsed in a 4700 ms lap compares 300 against the playback interval.
        val dataTime = elapsedTime - dataSize

        // 再生時間が終端に到達した場合は終了処理
        if (dataTime >= lapDetailFragment.playbackState.intervalMs) {
            lapDetailFragment.pendingTasks.enqueue(LapDetailEndAction(lapDetailFragment))
            return TimeManagerResult(stop = true)
        }

        // In Play, an update is posted only when no task is running. Stop finishes playback, and
        // any other state neither finishes nor updates.
        return if (lapDetailFragment.lapDetailViewModel.playState.value == PlaybackState.Play) {
            // データ更新
            if (!lapDetailFragment.pendingTasks.hasPending()) {
                lapDetailFragment.pendingTasks.enqueue(LapDetailSelectAction2(lapDetailFragment, i))
            }
            TimeManagerResult()
        } else {
            if (lapDetailFragment.lapDetailViewModel.playState.value == PlaybackState.Stop) {
                TimeManagerResult(stop = true)
            } else {
                TimeManagerResult(false)
            }
        }
    }
}
