/*
 * Applies a picked oil temperature limit to the limit setting screen and passes it to the setting
 * view model. The fragment's temperatureUnit (0 for Celsius) picks which off value and unit symbol
 * apply; the off value shows the OFF label, hides the unit and stores 0 as the limit.
 */
package app.ui.callbacks

import android.view.View
import com.dalbetec.hondalogr_ext.fragment.LimitSettingFragment

class LimitSettingUnitUpdater(private val fragment: LimitSettingFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // A value of 0 is ignored entirely: no label change and no view model update.
        if (value != 0) {
            if (fragment.temperatureUnit == 0) {
                if (value == CELSIUS_OFF) {
                    fragment.binding.labelFourth.setText(CELSIUS_OFF_LABEL)
                    fragment.binding.tvOilLimitUnit.visibility = View.INVISIBLE
                } else {
                    fragment.binding.labelFourth.text = value.toString()
                    fragment.binding.tvOilLimitUnit.visibility = View.VISIBLE
                    fragment.binding.tvOilLimitUnit.text = CELSIUS_UNIT
                }
                // For example, 89 stores 0 while 90 stores 90.
                fragment.oilLimit = if (value == CELSIUS_OFF) 0 else value
            } else {
                if (value == FAHRENHEIT_OFF) {
                    fragment.binding.labelFourth.setText(CELSIUS_OFF_LABEL)
                    fragment.binding.tvOilLimitUnit.visibility = View.INVISIBLE
                } else {
                    fragment.binding.labelFourth.text = value.toString()
                    fragment.binding.tvOilLimitUnit.visibility = View.VISIBLE
                    fragment.binding.tvOilLimitUnit.text = FAHRENHEIT_UNIT
                }
                // For example, 189 stores 0 while 190 stores 190.
                fragment.oilLimit = if (value == FAHRENHEIT_OFF) 0 else value
            }
            // Runs after either branch, so the view model always receives oilLimit, where 0 stands
            // for off.
            fragment.settingViewModel.updateOilTempLimit(fragment.oilLimit)
        }
    }

    companion object {
        private const val CELSIUS_OFF = 89
        private const val CELSIUS_OFF_LABEL = "OFF"
        private const val CELSIUS_UNIT = "℃"
        private const val FAHRENHEIT_OFF = 189
        private const val FAHRENHEIT_UNIT = "℉"
    }
}
