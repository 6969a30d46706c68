/*
 * Callback for the auto-score calendar control: it logs the tap unless the call is marked invalid,
 * then opens a calendar fragment built on the same view model and reloads that model's items.
 */
package app.ui.callbacks

import app.screen.UiElementId
import app.map.livedata.SegmentSelector
import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

// カレンダー表示処理

class AutoScoreCalendarAction(val fragment: AutoScoreFragment) : Function1<Boolean, Unit> {
    /**
     * The flag only gates the analytics call; when invalid is true, the scroll direction, calendar
     * display and reload still run.
     */
    override fun invoke(invalid: Boolean) {
        if (!invalid) {
            fragment.autoScoreViewModel.onControlTap(UiElementId.AUTO_SCORE_CALENDAR)
        }
        fragment.autoScoreViewModel.scrollDirection.value = SegmentSelector.Direction.right
        fragment.showCalendarFragment(AutoScoreCalendarFragment(fragment.autoScoreViewModel))
        fragment.autoScoreViewModel.loadItems()
    }
}
