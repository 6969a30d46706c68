/*
 * Handles OK on the mix-play composition-failure dialog. It logs the button press to analytics
 * first, then lets the fragment react to the confirmed failure.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.MovieMixPlayFragment

/**
 * MixPlayの合成失敗ダイアログで OK が押されたときの処理。
 */
internal class MixPlayFailureAction(
    private val fragment: MovieMixPlayFragment
) : () -> Unit {

    override fun invoke() {

        Analytics.logControlUse(UiElementId.SYNTHETIC_FAILURE_OK_BUTTON)
        fragment.onFailureConfirmed()
    }
}
