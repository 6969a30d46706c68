/*
 * Styles the Mapbox symbol layer that draws the moving car marker, using the "moving-car-blue"
 * icon at its native size.
 */
package app.ui.callbacks

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

// 移動中の車アイコンを表示するシンボルレイヤーの設定

class MovingCarLayerConfig : Function1<SymbolLayerDsl, Unit> {
    override fun invoke(builder: SymbolLayerDsl) {
        builder.apply {
            iconImage("moving-car-blue")
            iconSize(1.0)
            // With allow-overlap also set, the marker stays visible when it collides with other
            // symbols, and it does not hide those symbols.
            iconIgnorePlacement(true)
            iconAllowOverlap(true)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = MovingCarLayerConfig()
    }
}
