/*
 * Handles the cancel click during synthesis by logging the control use, then asking the mixed
 * movie view model to cancel synthesis.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.MovieMixedFragment

class MovieMixedCancelClick(private val fragment : MovieMixedFragment) : () -> Unit {
  override fun invoke() {
    Analytics.logControlUse(UiElementId.SYNTHETIC_CANCEL_BUTTON)
    fragment.movieMixedViewModel.cancelSynthesis()
  }
}
