/*
 * Styles the car symbol layer with the red moving-car icon at normal size, shown even when it
 * overlaps other symbols and without blocking their placement.
 */
package app.ui.callbacks

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

object CarSymbolLayerStyler : (SymbolLayerDsl) -> Unit {
    override fun invoke(symbolLayer: SymbolLayerDsl) {
        symbolLayer.iconImage("moving-car-red")
        symbolLayer.iconSize(1.0)
        symbolLayer.iconAllowOverlap(true)
        symbolLayer.iconIgnorePlacement(true)
    }
}
