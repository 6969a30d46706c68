package app.ui.callbacks

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

// Configures the symbol layer that shows the moving car icon
object SymbolLayerStyler : (SymbolLayerDsl) -> Unit {
    /**
     * Holds no state. The settings apply only to the layer passed in.
     */
    override fun invoke(symbolLayer: SymbolLayerDsl) {
        symbolLayer.iconImage("moving-car")
        symbolLayer.iconSize(1.0)
        symbolLayer.iconIgnorePlacement(true)
        symbolLayer.iconAllowOverlap(true)
    }
}
