/*
 * Calls the fragment's openSetting each time it is invoked; it takes no input.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.VehicleItemSettingFragment

class VehicleItemSettingHandler(private val fragment: VehicleItemSettingFragment) : () -> Unit {
    override fun invoke() {
        fragment.openSetting()
    }
}
