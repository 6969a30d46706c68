/*
 * On click, selects the fragment's location argument in the settings view model, then goes to the
 * data log: through the grandparent SettingFragment when the saving flag is set, otherwise by
 * logging the screen start and following the global data-log-setting action.
 */
package app.ui.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.fragment.LapLineFragment
import com.dalbetec.hondalogr_ext.fragment.SettingFragment
import jp.co.honda.logr2.R

class LapLineClickListener(private val fragment: LapLineFragment) : View.OnClickListener {

    override fun onClick(it: View) {
        fragment.settingViewModel.useLocation(fragment.args.locationId)
        // The flag is read after useLocation has run.
        if (fragment.settingViewModel.savingFlag) {
            // 設定タブからデータログに遷移
            val parent = fragment.requireParentFragment().requireParentFragment()
            (parent as SettingFragment).navigateToDataLog()
        } else {
            Analytics.logScreenStart(ScreenId.SETTING_DATA_LOG)
            fragment.findNavController().navigate(R.id.action_global_data_log_setting)
        }
    }
}
