/*
 * Shows the selected laps on the embedded map when lap items arrive. A null list does nothing. A
 * non-empty list makes the map visible, clears it and draws the route. The map state is kept in
 * the view model bundle under currentMapState, so the first draw saves it and later draws restore
 * it.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.getFragment
import android.view.View
import app.data.prefs.LapItem
import com.dalbetec.hondalogr_ext.fragment.MapBoxViewFragment
import com.dalbetec.hondalogr_ext.fragment.VsLapSelectFragment

class VsLapSelectCallback(
    val fragment: VsLapSelectFragment,
) : (List<LapItem>?) -> Unit {

    override fun invoke(data: List<LapItem>?) {
        data?.let { result ->
            // マップ表示
            // MapBox
            if (!result.isEmpty()) {
                val lapItemList = arrayListOf<LapItem>().apply {
                    result.forEach { add(it) }
                }
                fragment.binding.mapContainer.visibility = View.VISIBLE
                fragment.binding.mapContainer.getFragment<MapBoxViewFragment>().apply {
                    resetMap()
                    drawRoute(lapItemList, false)
                    // Viewmodelで保持::Currentに保存
                    val viewModel = fragment.viewModel
                    // The first draw saves the freshly drawn map state. Later draws restore that
                    // saved state, so the map returns to the state saved on the first draw.
                    if (viewModel.bundle.getBundle("currentMapState") != null) {
                        viewModel.bundle.getBundle("currentMapState")?.let {
                            this.restoreMapState(it)
                        }
                    } else {
                        viewModel.bundle.putBundle(
                            "currentMapState",
                            saveState()
                        )
                    }
                }
            }
            // すべての座標が0.0/0.0の場合
            var allZero = true
            result.forEach { item ->
                if (item.latitude != 0.0 || item.longitude != 0.0) {
                    allZero = false
                    // This return only moves to the next item; the loop keeps going, but allZero
                    // cannot become true again.
                    return@forEach
                }
            }
            // If every item sits at 0.0/0.0, such as two items both at (0.0, 0.0), the route just
            // drawn is cleared again.
            if (allZero) {
                fragment.binding.mapContainer.getFragment<MapBoxViewFragment>().resetMap()
            }
        }
    }
}
