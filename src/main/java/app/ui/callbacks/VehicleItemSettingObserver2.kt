/*
 * Watches the settings process state and, on SUCCESS, calls the vehicle item view model's change
 * callback only when the current request type is the vehicle item list; a null callback is
 * skipped.
 */
package app.ui.callbacks

import app.model.ProcessState
import app.model.SettingItem
import com.dalbetec.hondalogr_ext.fragment.VehicleItemSettingFragment
import kotlin.jvm.internal.Lambda

class VehicleItemSettingObserver2(private val fragment: VehicleItemSettingFragment) : Lambda<Unit>(1),
    Function1<ProcessState?, Unit> {
    override fun invoke(p1: ProcessState?) {
        val state = p1
        when (state) {
            ProcessState.SUCCESS -> {
                if (fragment.settingViewModel.requestType == SettingItem.VEHICLE_ITEM_LIST) {
                    fragment.vehicleItemViewModel.onItemsChanged?.invoke()
                }
            }

            else -> Unit
        }
    }
}
