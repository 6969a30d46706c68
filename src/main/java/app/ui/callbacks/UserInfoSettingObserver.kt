/*
 * An observer that fills the user-info view model and its two text inputs from the first
 * SettingData it receives.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import com.dalbetec.hondalogr_ext.data.api.setting.SettingData
import com.dalbetec.hondalogr_ext.fragment.UserInfoFragment

class UserInfoSettingObserver(private val userInfoFragment: UserInfoFragment) : Observer<SettingData> {
    override fun onChanged(userSetting: SettingData) {
        // 初回のみ設定値を保持して入力欄に反映する
        if (userInfoFragment.userInfoViewModel.userSettings == null) {
            // The copy is kept in the view model, and once userSettings is non-null, later
            // emissions skip this block and leave the inputs untouched.
            userInfoFragment.userInfoViewModel.userSettings = userSetting.userSetting.copy()

            userInfoFragment.binding.nameInput.setText(userSetting.userSetting.nickname)
            userInfoFragment.binding.valueInput.setText(userSetting.userSetting.comment)
        }
    }
}
