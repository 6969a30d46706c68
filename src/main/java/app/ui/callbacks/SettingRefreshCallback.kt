/*
 * When invoked, this sends the held setting fragment to login through navigateToLogin.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.SettingFragment

class SettingRefreshCallback(val fragment: SettingFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.navigateToLogin()
    }
}
