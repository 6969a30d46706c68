/*
 * When user info becomes null and the manual row is still visible, this hides that row, its spacer
 * and two separator lines and re-enables vehicle color setting; navigateOnRotation runs on every
 * call.
 */
package app.ui.callbacks

import android.view.View
import app.lap.model.UserInfoData
import com.dalbetec.hondalogr_ext.fragment.SettingMenuFragment

class SettingMenuUpdateAction(
    private val fragment: SettingMenuFragment
) : (UserInfoData?) -> Unit {
    override fun invoke(data: UserInfoData?) {
        if (data == null && fragment.binding.manual.visibility != View.GONE) {
            val binding = fragment.binding
            binding.settingMenuSpace2.visibility = View.GONE
            binding.manual.visibility = View.GONE
            binding.settingMenuLine12.visibility = View.GONE
            binding.settingMenuLine4.visibility = View.GONE
            if (!binding.vehicleColorSetting.isEnabled) {
                binding.vehicleColorSetting.isEnabled = true
            }
        }
        fragment.navigateOnRotation()
    }
}
