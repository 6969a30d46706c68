/*
 * Logs the login screen start, then follows the splash-to-login action on the splash fragment's
 * nav controller with no arguments. The null cast picks the navigate overload that takes a Bundle.
 */
package app.ui.callbacks

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.fragment.SplashFragment
import jp.co.honda.logr2.R

internal class SplashLoginNavigateAction(
    private val fragment: SplashFragment
) : () -> Unit {
    override fun invoke() {
        Analytics.logScreenStart(ScreenId.LOGIN)
        fragment.findNavController().navigate(R.id.action_splash_to_login, null as Bundle?)
    }
}
