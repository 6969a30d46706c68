/*
 * Handles the cancel click before synthesis starts; it only logs the control use for analytics.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.MovieMixedFragment

class MovieMixedStartCancelClick(private val fragment : MovieMixedFragment) : () -> Unit {
  override fun invoke() = Analytics.logControlUse(UiElementId.SYNTHETIC_START_CANCEL_BUTTON)
}
