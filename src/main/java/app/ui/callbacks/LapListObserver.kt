/*
 * Observes the lap list and draws it on the map. A null list is ignored. A non-empty list is
 * copied and the map is made visible and cleared before the route is drawn. The map state is then
 * restored from the data-log view model's bundle, or saved into it if none is stored yet.
 */
package app.ui.callbacks

import android.view.View
import app.data.prefs.LapItem
import com.dalbetec.hondalogr_ext.fragment.LapListFragment
import com.dalbetec.hondalogr_ext.fragment.getFragment
import com.dalbetec.hondalogr_ext.fragment.MapBoxViewFragment

class LapListMapObserver(val fragment: LapListFragment) : Function1<List<LapItem>?, Unit> {
        override fun invoke(list: List<LapItem>?) {
            if(list != null) {
                if(list.isNotEmpty()) {
                    val lapList = ArrayList(list)   //コピーを作成
                    fragment.binding.mapContainer.visibility= View.VISIBLE
                    //明示的にフラグメント取得
                    val mapFragment = fragment.binding.mapContainer.getFragment<MapBoxViewFragment>()
                    //描画クリア
                    mapFragment.resetMap()
                    mapFragment.drawRoute(lapList, false)
                    //地図再描画（一時退避データ適用）、未退避の場合は現在の地図状態を退避
                    if (fragment.dataLogViewModel.bundle.getBundle("currentMapState") != null) {
                        val bundle = fragment.dataLogViewModel.bundle.getBundle("currentMapState")
                        if (bundle != null) {
                            mapFragment.restoreMapState(bundle)
                        }
                    } else {
                        fragment.dataLogViewModel.bundle =  mapFragment.saveState()
                        fragment.dataLogViewModel.bundle.putBundle("currentMapState", mapFragment.saveState())
                    }
                }
                //全ての緯度経度が0の場合はカメラを合わせる
                val allLocZero = list.all{it.latitude == 0.toDouble() && it.longitude == 0.toDouble()}
                if (allLocZero) {
                    fragment.binding.mapContainer.getFragment<MapBoxViewFragment>().fitCamera()
                }
            }
        }
    }
