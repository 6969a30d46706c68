/*
 * Styles a Mapbox line layer when the DSL block is invoked: width 6.0, round caps and joins, and
 * the color passed to the constructor.
 */
package app.ui.callbacks

import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

/**
 * 走行ルート用 LineLayer のスタイル設定（幅、端の形、結合の形、色）
 */
class LineLayerStyle(private val lineColor: Int) : Function1<LineLayerDsl, Unit> {

    override fun invoke(lineLayer: LineLayerDsl) {
        lineLayer.lineWidth(6.0)
        lineLayer.lineCap(LineCap.ROUND)
        lineLayer.lineJoin(LineJoin.ROUND)
        lineLayer.lineColor(lineColor)
    }
}
