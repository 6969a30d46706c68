/*
 * Per-tick timer callback for VS mode playback that decides, on each tick, whether the timer stops
 * and which UI action to queue. The end check runs first and takes precedence over the playback
 * state. While playing, the time divided by 100 becomes the lap index handed to the select action.
 */
package app.ui.callbacks

import app.model.PlaybackState
import app.ui.callbacks.timer.TimeManagerResult
import com.dalbetec.hondalogr_ext.fragment.VsModeFragment

/**
 * VsModeFragment のタイマ受け取りコールバック
 *
 */
class VsModeTimerCallback(val fragment: VsModeFragment) : (Long) -> TimeManagerResult {

    override fun invoke(time: Long): TimeManagerResult {
        // Integer division, so for example time 1234 gives lap 12.
        val lap: Int = (time / 100).toInt()
        // 終了時刻に達したら終了処理
        return if(time - fragment.vsModeViewModel.getMaxRecordCount() * 100 >= fragment.progressState.intervalMs) {
            fragment.uiExecutor.enqueue(
                VsModeEndAction(fragment)
            )
            TimeManagerResult(stop = true)
        }
        // 再生中
        else if (fragment.vsModeViewModel.playbackState.value == PlaybackState.Play) {
            // Enqueuing only when nothing is pending stops select actions from piling up if the UI
            // falls behind the timer.
            if (!fragment.uiExecutor.hasPending()) {
                fragment.uiExecutor.enqueue(VsModeSelectAction(fragment, lap))
            }
            TimeManagerResult()
        }
        // 停止中
        else if (fragment.vsModeViewModel.playbackState.value == PlaybackState.Stop) {
            TimeManagerResult(stop = true)
        }
        else {
            // When the state is neither Play nor Stop, no action is queued and the result is built
            // with false.
            TimeManagerResult(false)
        }
    }
}
