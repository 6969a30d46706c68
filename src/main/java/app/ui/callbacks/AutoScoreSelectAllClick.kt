/*
 * Handles the select-all click on the auto score list by logging the control use, then calling the
 * fragment's setAllItemsChecked with true.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

class AutoScoreSelectAllClick(private val fragment : AutoScoreFragment) : () -> Unit {
  override fun invoke() {
    Analytics.logControlUse(UiElementId.AUTO_SCORE_MNG_ALL_SELECT)
    fragment.setAllItemsChecked(true)
  }
}
