/*
 * Logs the start of the login screen to analytics, then navigates through the global login action
 * with an arguments bundle that sets isReLogin to true.
 */
package app.ui.callbacks

import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.fragment.MovieMixedFragment
import jp.co.honda.logr2.R
import androidx.core.os.bundleOf

internal class MovieMixedLoginNavigator(private val fragment: MovieMixedFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logScreenStart(ScreenId.LOGIN)
        fragment.findNavController().navigate(R.id.action_global_login, bundleOf("isReLogin" to true))
    }
}
