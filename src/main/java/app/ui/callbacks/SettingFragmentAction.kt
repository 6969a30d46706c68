/*
 * Zero-argument callback that opens the settings menu on the given fragment.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.SettingFragment

class SettingFragmentAction(private val fragment: SettingFragment) : () -> Unit {

    override fun invoke() {
        fragment.openSettingMenu()
    }
}
