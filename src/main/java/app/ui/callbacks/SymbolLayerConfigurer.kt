/*
 * Sets up a Mapbox symbol layer to draw the image named by sourceId at scale 1, even where symbols
 * collide.
 */
package app.ui.callbacks

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

class SymbolLayerConfigurer(private val sourceId: String) : (SymbolLayerDsl) -> Unit {
    override fun invoke(symbolLayer: SymbolLayerDsl) {
        with(symbolLayer) {
            iconImage(sourceId)
            iconIgnorePlacement(true)
            iconSize(1.0)
            iconAllowOverlap(true)
            // Negative y lifts the icon 12 units.
            iconOffset(listOf(0.0, -12.0))
        }
    }
}
