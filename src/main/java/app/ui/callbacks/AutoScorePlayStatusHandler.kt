/*
 * Reacts to playback state changes on the auto-score scene detail screen by swapping the button
 * icon, and on Play restarts playTimer from the seek bar position with SceneDetailTickAction as
 * its tick callback.
 */
package app.ui.callbacks

import app.model.PlaybackState
import timber.log.Timber
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment
import jp.co.honda.logr2.R

class AutoScorePlayStatusHandler(private val fragment: AutoScoreSceneDetailFragment) : (PlaybackState) -> Unit {
    override fun invoke(current: PlaybackState) {
        Timber.d("playStatus change => ${current.name}")
        // Play shows the stop icon, Stop the play icon and End the reload icon.
        when (current) {
            PlaybackState.Play -> R.drawable.mov_btn_stop_index
            PlaybackState.Stop -> R.drawable.mov_btn_play_index
            PlaybackState.End -> R.drawable.mov_btn_reload_index
            else -> null
        }?.let {
            fragment.binding.logo.setImageResource(it)
        }
        if (current == PlaybackState.Play) {
            // playStatus must hold a value, because the !! throws otherwise; the return leaves
            // invoke, so a timer that is already counting is not reset.
            fragment.viewModel.playStatus.value!!.let {
                // カウントアップ中ならなにもしない
                if(it.isThreadStop || fragment.playTimer.isRunning()) return
            }
            // タイマーの初期化
            fragment.playTimer.reset()
            // 現在位置から再開
            fragment.playTimer.elapsed = (fragment.viewModel.seekBarValue?.value ?: 0) * fragment.playTimer.intervalMs.toLong()
            // カウントアップ
            fragment.playTimer.callback = SceneDetailTickAction(fragment)
            fragment.playTimer.start()
        }
    }
}
