package app.ui.callbacks

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.dalbetec.hondalogr_ext.fragment.LocationManagementFragment
import com.dalbetec.hondalogr_ext.fragment.SettingFragment

/**
 * Select button listener
 */
class LocationClickListener(
    private val fragment: LocationManagementFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // datalog setting usedLocation cleared
        fragment.settingViewModel.settingData.value?.dataLogSetting?.also {
            it.usedLocation = ""// clear
            // update ViewModel
            fragment.settingViewModel.useLocation(it.usedLocation)
        }

        // Coming from settings, the used location is cleared again through the ViewModel even if
        // settingData was null above. This path requires the grandparent fragment to be a
        // SettingFragment, or the cast throws.
        if (fragment.navArgs.fromDataLog) {
            // datalog setting usedLocation cleared
            fragment.settingViewModel.useLocation("")// clear
            // navigate Datalog menu
            (fragment.requireParentFragment().requireParentFragment() as SettingFragment).navigateToDataLog()
        } else {
            // finish this screen
            NavHostFragment.findNavController(fragment).popBackStack()
        }
    }
}
