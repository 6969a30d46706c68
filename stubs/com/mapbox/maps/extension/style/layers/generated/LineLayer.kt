// Stand-in for the Mapbox Maps SDK line layer (com.mapbox.maps.extension.style.layers.generated), not the library.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.PropertyValue
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

interface LineLayerDsl {
    fun lineWidth(lineWidth: Double): LineLayer
    fun lineCap(lineCap: LineCap): LineLayer
    fun lineJoin(lineJoin: LineJoin): LineLayer
    fun lineColor(lineColor: Int): LineLayer
    fun lineGradient(lineGradient: Expression): LineLayer
}

/**
 * Properties are only stored under their style names as given, the colour int and the cap and join
 * enums included; nothing reaches a renderer as in Mapbox.
 */
class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), LineLayerDsl {
    override val layerType = "line"
    override fun lineWidth(lineWidth: Double) = set("line-width", lineWidth)
    override fun lineCap(lineCap: LineCap) = set("line-cap", lineCap)
    override fun lineJoin(lineJoin: LineJoin) = set("line-join", lineJoin)
    override fun lineColor(lineColor: Int) = set("line-color", lineColor)
    override fun lineGradient(lineGradient: Expression) = set("line-gradient", lineGradient)

    private fun set(name: String, value: Any) = apply { setProperty(PropertyValue(name, value)) }
}

fun lineLayer(layerId: String, sourceId: String, block: LineLayerDsl.() -> Unit): LineLayer =
    LineLayer(layerId, sourceId).apply(block)
