/*
 * Login action for the settings screen; it forwards to the fragment's navigateToLogin.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.SettingFragment

class SettingLoginAction(val fragment: SettingFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.navigateToLogin()
    }
}
