/*
 * Sends the user to login again. It records the LOGIN screen start, then navigates through the
 * global login action with isReLogin set to true.
 */
package app.ui.callbacks

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.fragment.VsLogSelectFragment
import jp.co.honda.logr2.R

class VsLogSelectLoginNavigation(private val fragment : VsLogSelectFragment) : () -> Unit {

  override fun invoke() {
    Analytics.logScreenStart(ScreenId.LOGIN)
    fragment.findNavController().navigate(
      R.id.action_global_login,
      bundleOf("isReLogin" to true)
    )
  }
}
