/*
 * Reacts to a user info process state. Only SUCCESS does anything, and all other states and null
 * are ignored. In landscape, it reloads the side menu of the SettingFragment two levels up and
 * navigates to the vehicle info setting. In portrait, it asks that SettingFragment to show the
 * setting menu.
 */
package app.ui.callbacks

import android.content.res.Configuration
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import com.dalbetec.hondalogr_ext.fragment.SettingFragment
import com.dalbetec.hondalogr_ext.fragment.SettingMenuFragment
import com.dalbetec.hondalogr_ext.fragment.UserInfoFragment
import app.model.ProcessState
import app.screen.ScreenId
import jp.co.honda.logr2.R

// ユーザー情報の処理状態を受けて画面を切り替えるラムダ
class UserInfoSettingAction(
    private val fragment: UserInfoFragment,
) : Function1<ProcessState?, Unit> {
    override fun invoke(it: ProcessState?) {
        when (it) {
            ProcessState.SUCCESS -> {
                // Both branches assume this fragment sits two levels below a SettingFragment, and
                // the casts throw otherwise. The side menu lookup uses as?, so a missing or
                // different fragment in that container only skips the reload.
                if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Land：左ペインをリロードし、車両情報設定に遷移する
                    ((fragment.requireParentFragment().parentFragment as SettingFragment).childFragmentManager
                        .findFragmentById(R.id.setting_side_menu_container) as? SettingMenuFragment)
                        ?.loadMenuData()
                    // The screen start is logged before the navigation that opens that screen.
                    Analytics.logScreenStart(ScreenId.SETTING_MACHINE_INFO)
                    fragment.findNavController().navigate(R.id.action_global_vehicle_info_setting)
                } else {
                    // Portrait：SettingMenuFragmentに遷移する
                    (fragment.requireParentFragment().requireParentFragment() as SettingFragment).navigateToSettingMenu()
                }
            }
            else -> Unit
        }
    }
}
