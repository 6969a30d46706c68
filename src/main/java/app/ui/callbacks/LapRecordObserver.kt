/*
 * Redraws the lap detail map when the record list changes: it clears the map, draws the route,
 * restores a saved map state once, then sets options and listeners and flags the map content as
 * enabled.
 */
package app.ui.callbacks

import app.model.ContentType
import app.data.prefs.LapItem
import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment
import app.logging.Logger

class LapRecordObserver(
    private val fragment: LapDetailFragment
) : (List<LapItem>) -> Unit {
    override fun invoke(records: List<LapItem>) {
        Logger.log("currentRecordList - Map Observer call")
        fragment.mapFragment.clearMap()
        // all is also true for an empty list, so no records shows the empty map, and the route is
        // still drawn afterwards.
        if (records.all { it.latitude == 0.0 && it.longitude == 0.0 }) {
            fragment.mapFragment.showEmptyMap()
        }
        fragment.mapFragment.drawRoute(records, true)
        if (fragment.savedState.getBundle("currentMapState") != null) {
            val bundle = fragment.savedState.getBundle("currentMapState")
            if (bundle != null) {
                fragment.mapFragment.restoreMapState(bundle)
            }
            // Clearing the saved bundle means the restore happens only on the first call after a
            // state was saved.
            fragment.savedState.putBundle("currentMapState", null)
        }
        fragment.mapFragment.setMapOptions(true, true, true)
        fragment.mapFragment.setMapListeners(LapDetailMapScrollTracker, LapDetailMapZoomTracker, LapDetailMapStyleTracker(fragment))
        fragment.lapDetailViewModel.sensorEnabledFlags[ContentType.MapBox]?.value = true
    }
}
