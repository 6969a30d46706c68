/*
 * Sets the versus seek bar range and time label from the maximum record count, queues a progress
 * callback for the current tab, then stores the tab index.
 */
package app.ui.callbacks

import app.data.prefs.LapItem
import app.analytics.TimeFormatter
import com.dalbetec.hondalogr_ext.fragment.VsModeFragment
import com.dalbetec.hondalogr_ext.viewmodel.VsModeViewModel
import kotlin.jvm.internal.Lambda

class VsModeSetupHandler(private val fragment: VsModeFragment) : Lambda<Unit>(1), Function1<VsModeViewModel.SourceTargetPair<List<LapItem>>?, Unit> {

    override fun invoke(sourceTargetPair: VsModeViewModel.SourceTargetPair<List<LapItem>>?) {
        // The range is the record count times 100, so 250 records give a bar from 0 to 25000.
        val duration = fragment.vsModeViewModel.getMaxRecordCount() * 100
        fragment.binding.seekBar.min = 0
        if (duration != null) {
            fragment.binding.seekBar.max = duration.toInt()
            fragment.binding.statusText.text = TimeFormatter.formatTimeOrMasked(duration.toInt(), false)
        }
        val currentIndex = fragment.vsModeViewModel.tabIndex.value ?: 0
        fragment.commandExecutor.enqueue(VsModeProgressCallback(currentIndex, fragment))
        // A null tab index becomes 0, which matches the index the callback was built with.
        fragment.vsModeViewModel.tabIndex.value = fragment.vsModeViewModel.tabIndex.value ?: 0
    }
}
