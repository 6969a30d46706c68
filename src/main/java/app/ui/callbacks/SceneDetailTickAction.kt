/*
 * Per-tick handler for scene detail playback. It maps elapsed time to a tick index and stops after
 * the playback has run one interval past the date range. Checks run in order: end first, then
 * play, then stop.
 */
package app.ui.callbacks

import app.model.PlaybackState
import app.ui.callbacks.timer.TimeManagerResult
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment

internal class SceneDetailTickAction(private val fragment: AutoScoreSceneDetailFragment) :
    (Long) -> TimeManagerResult {
    override fun invoke(elapsedRealtime: Long): TimeManagerResult {
        val index = (elapsedRealtime / fragment.tickConfig.interval).toInt()
        // With interval 100, duration 900 and elapsed 1050, remain is 150 and index is 10, so the
        // end branch fires. With no date range, the duration counts as 0.
        val remain = elapsedRealtime - (fragment.viewModel.dateRangeData.value?.duration() ?: 0L)
        return when {
            remain >= fragment.tickConfig.interval -> {
                fragment.player.post(SceneDetailEndHandler(fragment))
                TimeManagerResult(stop = true)
            }
            fragment.viewModel.playbackState.value == PlaybackState.Play -> {
                // Posts the index update only when the player has nothing scheduled, so ticks
                // don't queue duplicates.
                if (fragment.player.isScheduled.not()) {
                    fragment.player.post(SceneDetailIndexAction(fragment, index))
                }
                TimeManagerResult()
            }
            fragment.viewModel.playbackState.value == PlaybackState.Stop -> {
                TimeManagerResult(stop = true)
            }
            else -> {
                TimeManagerResult(false)
            }
        }
    }
}
