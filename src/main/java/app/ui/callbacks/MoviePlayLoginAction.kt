/*
 * Sends the user from movie playback to login: logs the login screen start, then navigates by the
 * global login action with isReLogin set to true in the arguments.
 */
package app.ui.callbacks

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.fragment.MoviePlayFragment
import jp.co.honda.logr2.R

class MoviePlayLoginAction(private val fragment: MoviePlayFragment) : () -> Unit {

    override fun invoke() {
        Analytics.logScreenStart(ScreenId.LOGIN)
        fragment.findNavController().navigate(
            R.id.action_global_login,
            bundleOf("isReLogin" to true)
        )
    }
}
