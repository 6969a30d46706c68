/*
 * Logs the login screen start, then navigates the movie mix play fragment to the global login
 * destination with isReLogin set to true in the arguments bundle.
 */
package app.ui.callbacks

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.analytics.Analytics
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.fragment.MovieMixPlayFragment
import jp.co.honda.logr2.R

class MovieMixLoginAction(private val fragment: MovieMixPlayFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logScreenStart(ScreenId.LOGIN)

        NavHostFragment.findNavController(fragment)
            .navigate(R.id.action_global_login, bundleOf("isReLogin" to true))
    }
}
