/*
 * Asks the SettingFragment two parent levels up to navigate to login; the cast throws if that
 * ancestor differs.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.LogManagementFragment
import com.dalbetec.hondalogr_ext.fragment.SettingFragment

internal class LogManagementSettingsAction(
    private val fragment: LogManagementFragment
) : () -> Unit {
    override fun invoke() {
        (fragment.requireParentFragment().requireParentFragment() as SettingFragment).navigateToLogin()
    }
}
