/*
 * On choosing a location id in location management, refreshes the fragment's selected location
 * name from the view model's current list, then logs the lap line screen start and navigates there
 * with that name, the location flag and the id.
 */
package app.ui.callbacks

import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.fragment.LocationManagementFragment
import com.dalbetec.hondalogr_ext.fragment.LocationManagementFragmentDirections

class LocationSelectAction(private val fragment: LocationManagementFragment) :
    (String) -> Unit {
    override fun invoke(locationId: String) {
        // マイ場名が変更されていた時、変更後の値に変更する
        for (i in fragment.settingViewModel.myLocationLiveData.value?.myLocationList!!.indices) {
            if (locationId == fragment.settingViewModel.myLocationLiveData.value?.myLocationList!![i].locationInfo.locationId) {
                fragment.selectedLocationName = fragment
                    .settingViewModel
                    .myLocationLiveData.value
                    ?.myLocationList!![i].locationInfo.locationName
            }
        }

        val navActionToSettingLapLine =
            LocationManagementFragmentDirections
                .actionLocationManagementToLapLine(
                    0,
                    fragment.selectedLocationName,
                    fragment.locationFlag,
                    locationId
                )
        Analytics.logScreenStart(ScreenId.SETTING_LAP_LINE)
        fragment.findNavController().navigate(navActionToSettingLapLine)
    }
}
