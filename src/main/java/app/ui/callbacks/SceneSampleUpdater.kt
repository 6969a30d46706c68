/*
 * Plots one G sample on the gMeter widget, then appends it to the view model's position history
 * after trimming or clearing the older entries.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel
import app.viewmodel.jobs.RecentDataFilter

class SceneSampleUpdater(
    private val sample: AutoScoreSceneDetailViewModel.RecordItem,
    private val owner: SceneDetailGMeterFragment,
    private val duration: Int
) : () -> Unit {
    override fun invoke() {
        val lon = sample.lonG
        val lat = sample.latG
        val stamp = sample.date
        val binding = owner.binding
        binding.gMeter.setPoint(lon, lat, duration, stamp, true)
        binding.gMeter.redraw()
        val vm = owner.viewModel ?: return
        // The newest entry is the one with the largest third value; an empty history skips
        // trimming.
        val record = vm.positionHistory.maxByOrNull { it.third }
        if (record != null) {
            val diff = stamp - record.third
            // A stamp 0 to 1000 past the newest entry keeps the history and lets RecentDataFilter
            // prune it; otherwise the history is cleared. For example, newest 5000 and stamp 6200
            // give a diff of 1200, which clears it.
            if (diff in 0L..1000L) {
                val all = vm.positionHistory
                val filter = RecentDataFilter(stamp)
                all.removeIf { filter(Pair(it.first, it.third)) }
            } else {
                vm.positionHistory.clear()
            }
        }
        vm.positionHistory.add(Triple(lon.toDouble(), lat.toDouble(), stamp))
    }
}
