/*
 * Navigates from location editing to the my-location screen once processing succeeds, but only for
 * register or delete requests.
 */
package app.ui.callbacks

import androidx.navigation.fragment.findNavController
import app.model.ProcessState
import app.model.SettingItem
import app.screen.ScreenId
import app.analytics.Analytics
import com.dalbetec.hondalogr_ext.fragment.LocationEditFragment
import com.dalbetec.hondalogr_ext.fragment.LocationEditFragmentDirections

class LocationEditSuccessNavigation(private val fragment : LocationEditFragment) : (ProcessState) -> Unit {
  override fun invoke(p1 : ProcessState) {
    // Any state other than SUCCESS is ignored, and so is a successful request of any other setting
    // type.
    if (p1 == ProcessState.SUCCESS) {
      if (fragment.settingViewModel.requestType == SettingItem.REGISTER_MY_LOCATION || fragment.settingViewModel.requestType == SettingItem.DELETE_MY_LOCATION) {
        // The screen start is logged before the navigation call.
        Analytics.logScreenStart(ScreenId.SETTING_MY_LOCATION)
        val action = LocationEditFragmentDirections.actionLocationEditToMyLocation()
        fragment.findNavController().navigate(action)
      }
    }
  }
}
