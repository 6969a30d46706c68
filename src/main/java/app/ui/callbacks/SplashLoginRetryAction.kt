/*
 * Handles the splash login retry button: logs the tap, then shows progress and reloads through
 * SplashFragment's static helper.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.SplashFragment

class SplashLoginRetryAction(private val fragment: SplashFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.SPLASH_LOGIN_RETRY_BUTTON)
        SplashFragment.showProgressAndLoad(fragment)
    }
}
