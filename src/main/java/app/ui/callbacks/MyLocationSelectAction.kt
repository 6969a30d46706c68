/*
 * Handles a tap on a saved location: it finds the location's name in the settings view model, logs
 * the edit screen start and navigates to the location edit screen with the id and name in a
 * bundle.
 */
package app.ui.callbacks

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.fragment.MyLocationFragment
import jp.co.honda.logr2.R

class MyLocationSelectAction(
    val fragment: MyLocationFragment
) : (String) -> Unit {

    override fun invoke(locationId: String) {

        var index = 0
        // Throws NullPointerException if the live data or its list is null; an empty list skips
        // the loop.
        val listSize = fragment.settingViewModel.myLocationLiveData.value?.myLocationList?.size!!

        // Every matching entry updates the selected name, the last one wins
        while (index < listSize) {

            val myLocationList = fragment.settingViewModel.myLocationLiveData.value?.myLocationList!!

            if (locationId == myLocationList[index].locationInfo.locationId) {
                fragment.locationName = fragment.settingViewModel.myLocationLiveData.value?.myLocationList!![index].locationInfo.locationName
            }
            index++
        }

        // fragment.locationName is only written on a match, so without one it keeps its earlier
        // value, and this throws only if that value is null.
        val locationName = fragment.locationName ?: throw IllegalArgumentException("Argument \"my_location_name\" is marked as non-null but was passed a null value.")
        val params = mutableMapOf<String, String>()

        params["my_location_id"] = locationId
        params["my_location_name"] = locationName

        Analytics.logScreenStart(ScreenId.SETTING_LOCATION_EDIT)
        val controller = fragment.findNavController()
        val bundle = Bundle()
        // Both keys were just put, so each check passes.
        if (params.containsKey("my_location_id")) {
            bundle.putString("my_location_id", params["my_location_id"])
        }
        if (params.containsKey("my_location_name")) {
            bundle.putString("my_location_name", params["my_location_name"])
        }
        controller.navigate(R.id.action_my_location_to_location_edit, bundle)
    }
}
