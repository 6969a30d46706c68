/*
 * Drives the auto score scene detail player's playbackState from seek bar touches. Starting a drag
 * moves Play to Wait or Stop to UserControll, each user progress change resets the G meter and
 * seeks the fragment, and releasing the bar sets End at the maximum or returns Wait to Play and
 * UserControll to Stop. Wait and UserControll mark which state was active before the drag, so the
 * release can restore it.
 */
package app.ui.callbacks

import android.widget.SeekBar
import app.analytics.Analytics
import app.model.PlaybackState
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment

class AutoScoreSeekListener(private val fragment: AutoScoreSceneDetailFragment) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Only user drags act here. The G meter page is searched for among the adapter's
            // fragments, and the reset is skipped if the adapter, that page or its binding is
            // null.
            fragment.adapter?.fragments?.firstOrNull { it is AutoScoreSceneDetailGMeterFragment }
                ?.let { it as AutoScoreSceneDetailGMeterFragment }
                ?.binding?.gMeter?.reset()

            if (fragment.viewModel.playbackState.value == PlaybackState.Play) {
                fragment.viewModel.playbackState.value = PlaybackState.Wait
            }
            fragment.seekTo(progress)
            // Example: after a release at max sets End, dragging back to progress 40 of max 100
            // turns End into Stop.
            if (fragment.viewModel.playbackState.value == PlaybackState.End &&
                seekBar != null && progress < seekBar.max) {
                // 終了位置より前へ戻された場合は停止状態にする
                fragment.viewModel.playbackState.value = PlaybackState.Stop
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        Analytics.logControlUse(UiElementId.SCENE_DETAIL_PLAYER_SEEK_BAR)
        // Play becomes Wait and Stop becomes UserControll; other states, End included, stay as
        // they are.
        if (fragment.viewModel.playbackState.value == PlaybackState.Play) {
            fragment.viewModel.playbackState.value = PlaybackState.Wait
        } else if (fragment.viewModel.playbackState.value == PlaybackState.Stop) {
            fragment.viewModel.playbackState.value = PlaybackState.UserControll
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // The max check comes first, so releasing at the end gives End even if the drag started
        // from Play.
        if (seekBar != null && seekBar.max <= seekBar.progress) {
            fragment.viewModel.playbackState.value = PlaybackState.End
        } else if (fragment.viewModel.playbackState.value == PlaybackState.Wait) {
            fragment.viewModel.playbackState.value = PlaybackState.Play
        } else if (fragment.viewModel.playbackState.value == PlaybackState.UserControll) {
            fragment.viewModel.playbackState.value = PlaybackState.Stop
        }
    }
}
