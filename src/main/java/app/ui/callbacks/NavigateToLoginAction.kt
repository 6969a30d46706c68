/*
 * Logs the start of the login screen, then navigates from the data log fragment through the global
 * login action, with isReLogin set to true in the arguments.
 */
package app.ui.callbacks

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import app.screen.ScreenId
import jp.co.honda.logr2.R

// 再ログインとしてログイン画面へ遷移するラムダ
class NavigateToLoginAction(
    private val fragment: DataLogFragment,
) : Function0<Unit> {
    override fun invoke() {
        Analytics.logScreenStart(ScreenId.LOGIN)
        fragment.findNavController().navigate(R.id.action_global_login, bundleOf("isReLogin" to true))
    }
}
