/*
 * Click handler that flips the location-register map between the satellite and streets Mapbox
 * styles. The view model's mapStyleUrl drives every step: it is read to pick the branch, then
 * written along with the new style and switch icon, and read again to choose the analytics
 * element.
 */
package app.ui.callbacks

import android.view.View
import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LocationRegisterFragment
import jp.co.honda.logr2.R

class LocationRegisterMapStyleListener(private val fragment: LocationRegisterFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // Toggle between the satellite and the streets style
        if (fragment.locationRegisterViewModel.mapStyleUrl == "mapbox://styles/mapbox/satellite-v9") {
            fragment.mMap.loadStyle("mapbox://styles/mapbox/streets-v12")
            fragment.locationRegisterViewModel.mapStyleUrl = "mapbox://styles/mapbox/streets-v12"
            fragment.locationRegisterViewModel.switchIconRes = R.drawable.ic_map_switch_b
        } else {
            fragment.mMap.loadStyle("mapbox://styles/mapbox/satellite-v9")
            fragment.locationRegisterViewModel.mapStyleUrl = "mapbox://styles/mapbox/satellite-v9"
            fragment.locationRegisterViewModel.switchIconRes = R.drawable.ic_map_switch_w
        }
        // Uses the icon that both branches set just above, so the button always matches the style
        // just loaded.
        fragment.binding.mapTypeSwitchButton.setImageResource(fragment.locationRegisterViewModel.switchIconRes)
        // Reads the URL after it was updated, so the event names the style now shown; streets is
        // logged with the AVIATION id.
        Analytics.logControlUse(
                if (fragment.locationRegisterViewModel.mapStyleUrl == "mapbox://styles/mapbox/satellite-v9") {
                    UiElementId.SETTING_LOCATION_REGIST_MAP_CHANGE_BUTTON_SATELLITE
                } else {
                    UiElementId.SETTING_LOCATION_REGIST_MAP_CHANGE_BUTTON_AVIATION
                }
        )
    }

}
