/*
 * Reacts to playback state changes for the versus mode screen. It sets the thumbnail icon: pause
 * while playing, play when stopped, reset at the end, and it leaves the icon unchanged for null.
 * On Play it restarts the fragment's progress timer from the current tab index, unless the
 * playback thread is stopped or the timer is already running.
 */
package app.ui.callbacks

import app.model.PlaybackState
import com.dalbetec.hondalogr_ext.fragment.VsModeFragment
import jp.co.honda.logr2.R

class ModeChangeObserver(
    private val fragment: VsModeFragment
) : (PlaybackState?) -> Unit {
    override fun invoke(playback: PlaybackState?) {
        val drawableId = when (playback) {
            PlaybackState.Play -> R.drawable.pause
            PlaybackState.Stop -> R.drawable.play
            PlaybackState.End -> R.drawable.reset
            else -> null
        }

        if (drawableId != null) {
            fragment.binding.thumbnail.setImageResource(drawableId)
        }

        if (playback == PlaybackState.Play) {
            val playState = fragment.vsModeViewModel.playbackState.value!!
            // Skips the restart if playback is already running, so a repeated Play cannot reset
            // elapsed time mid-run.
            if (playState.isThreadStop || fragment.progressState.isRunning()) {
                return
            }
            fragment.progressState.reset()
            val seekPos = fragment.vsModeViewModel.tabIndex.value
            val current = (seekPos ?: 0).toLong()
            // Elapsed starts at tabIndex × 100, for example tab 3 gives 300; a null tab index
            // starts from 0.
            fragment.progressState.elapsed = current * 100
            val callback = VsModeTimerCallback(fragment)
            fragment.progressState.callback = callback
            fragment.progressState.start()
        }
    }
}
