/*
 * Syncs the lap detail seek bar to a new value list, sets the label, and queues a lap progress
 * update for the view model's selected index, or 0 when none is set.
 */
package app.ui.callbacks

import app.analytics.TimeFormatter
import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment

class LapDetailSeekBarUpdater(
    private val fragment: LapDetailFragment
) : (List<Float>) -> Unit {
    override fun invoke(list: List<Float>) {
        val size = list.size
        val selectedIndex = fragment.lapDetailViewModel.selectedIndex.value ?: 0

        fragment.binding.seekBar.apply {
            min = 0
            max = size
            setProgress(selectedIndex, true)
        }

        // Set label
        val lapTime = fragment.lapDetailViewModel.currentLap.value?.size ?: 0
        fragment.binding.label.text = TimeFormatter.formatTimeOrMasked(lapTime, false)

        // Update lap progress
        fragment.scoreUpdater.enqueue(UpdateLapProgressAction(fragment, selectedIndex))
    }
}
