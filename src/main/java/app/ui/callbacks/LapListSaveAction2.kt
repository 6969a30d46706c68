/*
 * Handles the lap list save button by logging the control use and then deleting the selected laps
 * with a true flag.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

/**
 * LapList の保存ボタン押下時のアクション。
 */
class LapListSaveAction2(private val fragment: LapListFragment) : Function0<Unit> {
    override fun invoke() {
        // Logging comes first, so the event is recorded even if deletion throws.
        Analytics.logControlUse(UiElementId.LAP_LIST_DELETE_NEW_SAVE_BUTTON)
        fragment.deleteSelectedLaps(true)
    }
}
