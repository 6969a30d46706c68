/*
 * Click listener that toggles the location-edit map between the satellite and streets styles. It
 * keeps the chosen style and its matching switch icon in the view model, shows that icon and logs
 * which style was picked.
 */
package app.ui.callbacks

import android.view.View
import app.analytics.Analytics
import app.screen.UiElementId
import com.mapbox.maps.MapboxMap
import com.dalbetec.hondalogr_ext.fragment.LocationEditFragment
import jp.co.honda.logr2.R

    class MapStyleSwitchListener(val fragment: LocationEditFragment, val mapboxMap: MapboxMap) :
        View.OnClickListener {
        override fun onClick(view: View) {
            var newUrl = ""
            // Only the exact satellite style value counts as satellite; any other value, an unset
            // one included, switches to satellite.
            if (fragment.locationEditViewModel.mapStyleUrl == "mapbox://styles/mapbox/satellite-v9") {
                // 現在航空写真→住所図に変更
                newUrl = "mapbox://styles/mapbox/streets-v12"
                mapboxMap.loadStyle(newUrl)
                fragment.locationEditViewModel.mapStyleUrl = newUrl
                fragment.locationEditViewModel.switchIconRes = R.drawable.ic_map_switch_b
            } else {
                // 現在住所図→航空写真に変更
                newUrl = "mapbox://styles/mapbox/satellite-v9"
                mapboxMap.loadStyle(newUrl)
                fragment.locationEditViewModel.mapStyleUrl = newUrl
                fragment.locationEditViewModel.switchIconRes = R.drawable.ic_map_switch_w
            }
            fragment.binding.image.setImageResource(fragment.locationEditViewModel.switchIconRes)
            // Anylyticsロギング
            val id = if (fragment.locationEditViewModel.mapStyleUrl == "mapbox://styles/mapbox/satellite-v9") {
                UiElementId.SETTING_LOCATION_UPLOAD_MAP_CHANGE_BUTTON_SATELLITE // 航空写真
            } else {
                UiElementId.SETTING_LOCATION_UPLOAD_MAP_CHANGE_BUTTON_AVIATION // 住所図
            }
            Analytics.logControlUse(id)
        }
    }
