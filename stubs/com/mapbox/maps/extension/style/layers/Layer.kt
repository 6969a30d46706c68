// Stand-in for the Mapbox Maps SDK style layers (com.mapbox.maps.extension.style.layers), not the
// library: a layer keeps its properties; a style keeps its layers in order.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.extension.style.layers.properties.PropertyValue

abstract class Layer(val layerId: String, val sourceId: String) {
    private val properties = LinkedHashMap<String, Any?>()

    abstract val layerType: String

    fun setProperty(property: PropertyValue<*>) {
        properties[property.propertyName] = property.value
    }

    fun getProperty(name: String): Any? = properties[name]

    fun getProperties(): Map<String, Any?> = properties.toMap()
}
