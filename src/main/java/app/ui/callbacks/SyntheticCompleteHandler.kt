/*
 * Handles the synthesis-complete OK button: it logs the button use to analytics, then lets the
 * fragment run onSyntheticCompleteOk.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.MovieMixPlayFragment

class SyntheticCompleteHandler(
    private val fragment: MovieMixPlayFragment
) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.SYNTHETIC_COMPLETE_OK_BUTTON)
        fragment.onSyntheticCompleteOk()
    }
}
