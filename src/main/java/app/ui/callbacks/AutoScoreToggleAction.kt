/*
 * Handles the auto-score toggle: a false value first logs a graph control tap, then scrolling is
 * reset to the left, the calendar is shown with a new controller and items are reloaded.
 */
package app.ui.callbacks

import app.screen.UiElementId
import app.map.livedata.SegmentSelector
import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

class AutoScoreToggleAction(private val fragment: AutoScoreFragment) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        if (!value) fragment.viewModel.onControlTap(UiElementId.AUTO_SCORE_GRAPH)
        fragment.viewModel.scrollDirection.value = SegmentSelector.Direction.left
        fragment.showCalendarFragment(AutoScoreController(fragment.viewModel))
        fragment.viewModel.loadItems()
    }
}
