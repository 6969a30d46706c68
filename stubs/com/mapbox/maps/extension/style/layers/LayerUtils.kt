// Stand-in for the Mapbox Maps SDK layer helpers (com.mapbox.maps.extension.style.layers), not the library.
@file:JvmName("LayerUtils")

package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.MapboxStyleManager

/** Adds [layer] on top, replacing a layer with the same id. */
fun MapboxStyleManager.addLayer(layer: Layer) {
    contents.layers.removeAll { it.layerId == layer.layerId }
    contents.layers.add(layer)
}

fun MapboxStyleManager.getLayer(layerId: String): Layer? = contents.layers.firstOrNull { it.layerId == layerId }
