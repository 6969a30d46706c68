/*
 * OK handler for the synthesis-complete dialog; it only logs the button tap and changes no state.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.MovieMixedFragment

// 動画合成完了ダイアログの OK ボタン処理

class MovieMixedCompleteOkAction(val fragment: MovieMixedFragment) : Function0<Unit> {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.SYNTHETIC_COMPLETE_OK_BUTTON)
    }
}
