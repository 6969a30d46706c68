// Stand-in for the Mapbox Maps SDK symbol layer (com.mapbox.maps.extension.style.layers.generated), not the library.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.PropertyValue

interface SymbolLayerDsl {
    fun iconImage(iconImage: String): SymbolLayer
    fun iconSize(iconSize: Double): SymbolLayer
    fun iconAllowOverlap(iconAllowOverlap: Boolean): SymbolLayer
    fun iconIgnorePlacement(iconIgnorePlacement: Boolean): SymbolLayer
    fun iconOffset(iconOffset: List<Double>): SymbolLayer
}

/**
 * Only records the icon properties under their style names; nothing is placed or drawn, unlike
 * Mapbox, which hands them to the renderer.
 */
class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), SymbolLayerDsl {
    override val layerType = "symbol"
    override fun iconImage(iconImage: String) = set("icon-image", iconImage)
    override fun iconSize(iconSize: Double) = set("icon-size", iconSize)
    override fun iconAllowOverlap(iconAllowOverlap: Boolean) = set("icon-allow-overlap", iconAllowOverlap)
    override fun iconIgnorePlacement(iconIgnorePlacement: Boolean) = set("icon-ignore-placement", iconIgnorePlacement)
    override fun iconOffset(iconOffset: List<Double>) = set("icon-offset", iconOffset.toList())

    private fun set(name: String, value: Any) = apply { setProperty(PropertyValue(name, value)) }
}

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayerDsl.() -> Unit): SymbolLayer =
    SymbolLayer(layerId, sourceId).apply(block)
