/*
 * OK handler for the synthetic movie completion dialog; it only logs the button use and does not
 * read the fragment.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.MovieMixedFragment

internal class SyntheticCompleteOkAction(
    private val fragment: MovieMixedFragment
) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.SYNTHETIC_COMPLETE_OK_BUTTON)
    }
}
