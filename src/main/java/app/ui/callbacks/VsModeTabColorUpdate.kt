/*
 * Handles a GraphAxis selection. It first passes the axis to the view model's updateRecordPair,
 * then enables exactly one of the start and stop buttons and swaps two colours between the divider
 * and the separator.
 */
package app.ui.callbacks

import androidx.core.content.res.ResourcesCompat
import e.h.a.o.model.GraphAxis
import com.dalbetec.hondalogr_ext.fragment.VsModeFragment
import com.dalbetec.hondalogr_ext.viewmodel.VsModeViewModel
import jp.co.honda.logr2.R

class VsModeTabColorUpdate(private val vsModeFragment: VsModeFragment) : (GraphAxis) -> Unit {
    override fun invoke(chartAxis: GraphAxis) {
        val vsModeViewModel: VsModeViewModel = vsModeFragment.vsModeViewModel
        vsModeViewModel.updateRecordPair(chartAxis)

        val resources = vsModeFragment.resources
        val colorId = R.color.data_log_segment_background_color
        val colorId2 = R.color.black
        // colorId3 and colorId4 hold resolved colour values rather than resource ids.
        val colorId3 = ResourcesCompat.getColor(resources, colorId, null)
        val colorId4 = ResourcesCompat.getColor(vsModeFragment.resources, colorId2, null)

        // Ordinal 0 enables start, colours the divider black and gives the separator the segment
        // background colour. Ordinal 1 reverses both. Any other ordinal only updates the view
        // model.
        when (chartAxis.ordinal) {
            0 -> {
                vsModeFragment.binding.let {
                    it.stopButton.isEnabled = false
                    it.startButton.isEnabled = true
                    it.divider.setBackgroundColor(colorId4)
                    it.separator.setBackgroundColor(colorId3)
                }
            }
            1 -> {
                vsModeFragment.binding.let {
                    it.stopButton.isEnabled = true
                    it.startButton.isEnabled = false
                    it.divider.setBackgroundColor(colorId3)
                    it.separator.setBackgroundColor(colorId4)
                }
            }
        }
    }
}
