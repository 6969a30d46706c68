/*
 * Callable that reopens the setting menu on its SettingFragment when invoked.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.SettingFragment

/**
 * Reset button handler
 */
class SettingResetHandler(
    private val fragment: SettingFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.openSettingMenu()
    }
}
