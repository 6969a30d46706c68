package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.MovieMixPlayFragment

/**
 * OK on the dialog that says the mixed movie was saved: logs the button and leaves the screen.
 */
class MixPlaySaveCompleteHandler(private val fragment: MovieMixPlayFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.SYNTHETIC_COMPLETE_OK_BUTTON)
        fragment.navigateBack()
    }
}
