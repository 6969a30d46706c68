/*
 * Applies a chosen temperature limit to the setting screen for whichever kind
 * limitViewModel.limitText names, and ignores any other text. Each branch picks the unit sign from
 * temperatureUnit. It then shows either the number with that unit or OFF with the unit hidden. The
 * owner's coolantLimit or oilLimit stores the value, with the OFF value replaced by 0, and that
 * stored value is sent to settingViewModel.
 */
package app.ui.callbacks

import android.view.View
import com.dalbetec.hondalogr_ext.fragment.LimitSettingFragment

class LimitSettingHandler(private val owner: LimitSettingFragment) : (Number) -> Unit {

    override fun invoke(value: Number) {
        // toInt truncates, so 95.7 becomes 95.
        val limitVal = value.toInt()
        with(owner) {
            // 79 / 169 / 89 / 189 は OFF として扱う
            when (limitViewModel.limitText) {
                "coolant" -> {
                    // A value of 0 skips the branch entirely, so the label, the stored limit and
                    // the view model all keep their previous values.
                    if (limitVal != 0) {
                        // When temperatureUnit is 0, the ℃ sign is used and 79 is the OFF value;
                        // any other unit value uses ℉ with 169.
                        if (temperatureUnit == 0) {
                            if(limitVal != 79) {
                                binding.labelSecond.setText(limitVal.toString())
                                binding.tvCoolantLimitUnit.visibility = View.VISIBLE
                                binding.tvCoolantLimitUnit.setText("\u2103")
                            }
                            else{
                                binding.labelSecond.setText("OFF")
                                binding.tvCoolantLimitUnit.visibility = View.INVISIBLE
                            }
                            // Example: 95 shows "95" with ℃ and stores 95, while 79 shows OFF and
                            // stores 0, so the view model never receives 79.
                            coolantLimit = if (limitVal == 79) 0 else limitVal
                        }
                        else {
                            if(limitVal != 169) {
                                binding.labelSecond.setText(limitVal.toString())
                                binding.tvCoolantLimitUnit.visibility = View.VISIBLE
                                binding.tvCoolantLimitUnit.setText("\u2109")
                            }
                            else{
                                binding.labelSecond.setText("OFF")
                                binding.tvCoolantLimitUnit.visibility = View.INVISIBLE
                            }
                            coolantLimit = if (limitVal == 169) 0 else limitVal
                        }
                        // Sent after the field is assigned, so the mapped value goes out, not the
                        // raw limitVal.
                        settingViewModel.updateWaterTempLimit(coolantLimit)
                    }
                }
                "oil" ->
                    if (limitVal != 0) {
                        // Mirrors the coolant branch, using labelFourth and tvOilLimitUnit, with
                        // 89 or 189 as the OFF value.
                        if (temperatureUnit == 0) {
                            if(limitVal != 89) {
                                binding.labelFourth.setText(limitVal.toString())
                                binding.tvOilLimitUnit.visibility = View.VISIBLE
                                binding.tvOilLimitUnit.setText("\u2103")
                            }
                            else{
                                binding.labelFourth.setText("OFF")
                                binding.tvOilLimitUnit.visibility = View.INVISIBLE
                            }
                            oilLimit = if (limitVal == 89) 0 else limitVal
                        }
                        else {
                            if(limitVal != 189) {
                                binding.labelFourth.setText(limitVal.toString())
                                binding.tvOilLimitUnit.visibility = View.VISIBLE
                                binding.tvOilLimitUnit.setText("\u2109")
                            }
                            else{
                                binding.labelFourth.setText("OFF")
                                binding.tvOilLimitUnit.visibility = View.INVISIBLE
                            }
                            oilLimit = if (limitVal == 189) 0 else limitVal
                        }
                        // Like the coolant case, this receives 0 for OFF, and nothing at all when
                        // limitVal is 0.
                        settingViewModel.updateOilTempLimit(oilLimit)
                    }
                else -> Unit
            }
        }
    }
}
