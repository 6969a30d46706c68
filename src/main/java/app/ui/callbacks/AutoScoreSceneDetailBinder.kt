/*
 * Fills the scene detail header from a date item: the start as full date and time and the end as
 * time only, joined by a dash, plus the item's duration run through TimeFormatter.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel
import app.analytics.DateUtils
import app.analytics.TimeFormatter

class AutoScoreSceneDetailBinder(private val fragment: AutoScoreSceneDetailFragment) : (AutoScoreSceneDetailViewModel.DateItem) -> Unit {

    override fun invoke(item: AutoScoreSceneDetailViewModel.DateItem) {
        fragment.binding.statusText.text =
                    DateUtils.formatMillisDefault(item.startTime, "yyyy/MM/dd HH:mm") +
                            " - " + DateUtils.formatMillisDefault(item.endTime, "HH:mm")
        fragment.binding.timeText.text = TimeFormatter.formatTime(item.duration(), true)
    }
}
