package app.ui.callbacks

import app.analytics.TimeFormatter
import com.dalbetec.hondalogr_ext.fragment.VsModeFragment
import kotlin.math.min

/**
 * Percent is scaled by 100 and capped by two separate limits, one for the title and one for the
 * bar.
 */
class VsModeProgressCallback(
    val percent: Int,
    val fragment: VsModeFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            // For example, 50 gives 5000; with a max value of 4000 the title shows 4000.
            val progress = percent * 100
            val maxValue = vsModeViewModel.getMaxRecordCount() * 100
            binding.titleText.text = TimeFormatter.formatTimeOrMasked(min(progress, maxValue), false)
            // The seek bar is moved unless a known state has seek bar updates turned off
            if (vsModeViewModel.playbackState.value?.isSeekBarUpdate != false) {
                // Capped at the bar's own max, which can differ from the view model's max value.
                with(binding.seekBar) { setProgress(min(progress, max), true) }
            }
        }
    }
}
