/*
 * Handles the lap detail select completion by logging the button press, then seeking the fragment
 * to the chosen id.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment

class LapDetailSelectAction(private val fragment : LapDetailFragment) : (Long) -> Unit {
  override fun invoke(id : Long) {
    Analytics.logControlUse(UiElementId.LAP_DETAIL_SELECT_COMPLETE_BUTTON)
    fragment.seekTo(id)
  }
}
