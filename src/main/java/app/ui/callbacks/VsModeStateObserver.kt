/*
 * Redraws the Vs mode map each time a source and target pair of lap point lists arrives. It clears
 * the map, draws both routes, and restores any map state saved in the view model. It then enables
 * map controls and listeners and marks the MapBox content type enabled.
 */
package app.ui.callbacks

import app.data.prefs.LapItem
import app.model.ContentType
import com.mapbox.geojson.Point
import com.dalbetec.hondalogr_ext.fragment.VsModeFragment
import com.dalbetec.hondalogr_ext.viewmodel.VsModeViewModel

/**
 * VsModeViewModel とのデーター連携関連処理
 */
class VsModeStateObserver(private val vsModeFragment: VsModeFragment) : Function1<VsModeViewModel.SourceTargetPair<List<LapItem>>, Unit> {

    override fun invoke(pair: VsModeViewModel.SourceTargetPair<List<LapItem>>) {
        // 古い地図の描画をクリアにしておく
        vsModeFragment.mapFragment.clearMap()
        // Source の座標が全てゼロ座標の場合はメッセージを表示
        val isZeroLocation = pair.source.all { it.latitude == 0.0 && it.longitude == 0.0 }
        // An empty source list also counts as all zero, so it shows the empty map too. Both routes
        // are still drawn afterwards.
        if (isZeroLocation) {
            vsModeFragment.mapFragment.showEmptyMap()
        }
        // Point.fromLngLat takes longitude first, so each item's longitude goes before its
        // latitude.
        val targetRoute = pair.target.map { Point.fromLngLat(it.longitude, it.latitude) }
        vsModeFragment.mapFragment.drawRoute(
                targetRoute,
                true,
                true
        )
        // Target is drawn first, source second.
        val sourceRoute = pair.source.map { Point.fromLngLat(it.longitude, it.latitude) }
        vsModeFragment.mapFragment.drawRoute(
                sourceRoute,
                true,
                false
        )

        // 保存された地図の状態があれば復元
        if (vsModeFragment.vsModeViewModel.savedState.getBundle("currentMapState") != null) {
            vsModeFragment.vsModeViewModel.savedState.getBundle("currentMapState")?.let {
                vsModeFragment.mapFragment.restoreMapState(it)
            }
        }
        // 地図操作を有効化
        vsModeFragment.mapFragment.setMapOptions(true, true, true)
        // 地図操作に対するコールバックを設定
        vsModeFragment.mapFragment.setMapListeners(
                MapScrollAction,
                MapZoomReset,
                VsModeChangeAction(vsModeFragment)
        )

        // MapBox のデータ種別を有効化
        vsModeFragment.vsModeViewModel.dataTypeEnabled[ContentType.MapBox]?.value = true
    }
}
