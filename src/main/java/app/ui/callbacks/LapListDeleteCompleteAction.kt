/*
 * On confirming the lap list delete-complete dialog, logs the press and sets the fragment's
 * isReturnFromMap flag to true.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

class LapListDeleteCompleteAction(private val fragment : LapListFragment) : () -> Unit {
  override fun invoke() {
    Analytics.logControlUse(UiElementId.LAP_LIST_DELETE_COMPLETE_OK_BUTTON)
    fragment.isReturnFromMap = true
  }
}
