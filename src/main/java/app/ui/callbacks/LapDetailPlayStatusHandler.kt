/*
 * Works like AutoScorePlayStatusHandler, but for the lap detail screen: the image tracks the
 * state, and Play restarts the playbackState count with LapDetailPlaybackUpdate as its callback.
 */
package app.ui.callbacks

import app.model.PlaybackState
import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment
import jp.co.honda.logr2.R

class LapDetailPlayStatusHandler(private val fragment: LapDetailFragment) : (PlaybackState?) -> Unit {
    override fun invoke(current: PlaybackState?) {
        when (current) {
            PlaybackState.Play -> R.drawable.mov_btn_stop_index
            PlaybackState.Stop -> R.drawable.mov_btn_play_index
            PlaybackState.End -> R.drawable.mov_btn_reload_index
            else -> null
        }?.let {
            fragment.binding.image.setImageResource(it)
        }
        if (current == PlaybackState.Play) {
            // Needs a non-null playStatus; the early return leaves a running count untouched.
            fragment.lapDetailViewModel.playStatus.value!!.let {
                // カウントアップ中ならなにもしない
                if(it.isThreadStop || fragment.playbackState.isRunning()) return
            }
            // タイマーの初期化
            fragment.playbackState.reset()
            // カウントアップ
            fragment.playbackState.elapsed = (fragment.lapDetailViewModel.seekBarValue.value ?: 0) * 100L
            fragment.playbackState.callback = LapDetailPlaybackUpdate(fragment)
            fragment.playbackState.start()
        }
    }
}
