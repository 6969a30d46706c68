/*
 * Applies a picked coolant temperature limit: shows the value or OFF with the unit label, stores
 * the limit on the fragment and sends it to the setting view model.
 */
package app.ui.callbacks

import android.view.View
import com.dalbetec.hondalogr_ext.fragment.LimitSettingFragment

class LimitSettingUnitHandler constructor(private val fragment: LimitSettingFragment) : (Int) -> Unit {
    override fun invoke(key: Int) {
        // A key of 0 changes nothing, not even the view model.
        if (key == 0) {
            return
        }
        // 79 (℃) / 169 (℉) は OFF
        if (fragment.temperatureUnit == 0) {
            if (key != 79) {
                fragment.binding.labelSecond.text = "$key"
                fragment.binding.tvCoolantLimitUnit.visibility = View.VISIBLE
                fragment.binding.tvCoolantLimitUnit.text = "\u2103"
            } else {
                fragment.binding.labelSecond.text = "OFF"
                // INVISIBLE rather than GONE keeps the unit label's space, so the layout does not
                // shift.
                fragment.binding.tvCoolantLimitUnit.visibility = View.INVISIBLE
            }
            fragment.coolantLimit = if (key != 79) key else 0
        } else {
            if (key != 169) {
                fragment.binding.labelSecond.text = "$key"
                fragment.binding.tvCoolantLimitUnit.visibility = View.VISIBLE
                fragment.binding.tvCoolantLimitUnit.text = "\u2109"
            } else {
                fragment.binding.labelSecond.text = "OFF"
                fragment.binding.tvCoolantLimitUnit.visibility = View.INVISIBLE
            }
            fragment.coolantLimit = if (key != 169) key else 0
        }
        fragment.settingViewModel.updateWaterTempLimit(fragment.coolantLimit)
    }

}
