/*
 * Refreshes the vehicle item setting fragment each time it is invoked.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.VehicleItemSettingFragment

class VehicleItemSettingAction(
    val fragment: VehicleItemSettingFragment
) : () -> Unit {

    override fun invoke() {
        fragment.refresh()
    }
}
