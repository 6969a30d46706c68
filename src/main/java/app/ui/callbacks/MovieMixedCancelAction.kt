/*
 * Cancel handler for video synthesis. It resets the activity's requested orientation to
 * unspecified so the system chooses it again, logs the cancel tap, and then asks the view model to
 * cancel synthesis.
 */
package app.ui.callbacks

import android.content.pm.ActivityInfo
import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.fragment.MovieMixedFragment

// 動画合成キャンセル処理

class MovieMixedCancelAction(val fragment: MovieMixedFragment) : Function0<Unit> {

    /**
     * fragment.activity must be a MainActivity. If the fragment is detached or hosted elsewhere,
     * the cast throws before anything is logged or cancelled.
     */
    override fun invoke() {
        (fragment.activity as MainActivity).requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        // 動画合成キャンセルボタンタップ
        Analytics.logControlUse(UiElementId.SYNTHETIC_CANCEL_BUTTON)
        fragment.movieMixedViewModel.cancelSynthesis()
    }
}
