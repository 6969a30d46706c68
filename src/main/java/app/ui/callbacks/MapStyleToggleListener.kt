/*
 * Toggles the lap-line map between the satellite and streets styles on each click. It stores the
 * new style URL and its switch icon in the view model, shows that icon and logs a control event.
 */
package app.ui.callbacks

import android.view.View
import app.analytics.Analytics
import app.screen.UiElementId
import com.mapbox.maps.MapboxMap
import com.dalbetec.hondalogr_ext.fragment.LapLineFragment
import jp.co.honda.logr2.R

class MapStyleToggleListener(private val fragment: LapLineFragment, private val mapboxMap: MapboxMap) : View.OnClickListener {
    override fun onClick(v: View?) {
        val vm = fragment.lapLineViewModel
        // Any stored URL other than the satellite one switches the map to satellite.
        if (vm.mapStyleUrl == "mapbox://styles/mapbox/satellite-v9") {
            mapboxMap.loadStyle("mapbox://styles/mapbox/streets-v12")
            vm.mapStyleUrl = "mapbox://styles/mapbox/streets-v12"
            vm.switchIconRes = R.drawable.ic_map_switch_b
        } else {
            mapboxMap.loadStyle("mapbox://styles/mapbox/satellite-v9")
            vm.mapStyleUrl = "mapbox://styles/mapbox/satellite-v9"
            vm.switchIconRes = R.drawable.ic_map_switch_w
        }
        fragment.binding.icon.setImageResource(vm.switchIconRes)
        // The event is chosen from the style just applied, not the one it replaced.
        val eventType = if (vm.mapStyleUrl == "mapbox://styles/mapbox/satellite-v9") {
            UiElementId.SETTING_LAP_LINE_MAP_CHANGE_BUTTON_SATELLITE
        } else {
            UiElementId.SETTING_LAP_LINE_MAP_CHANGE_BUTTON_AVIATION
        }
        Analytics.logControlUse(eventType)
    }
}
