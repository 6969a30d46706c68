// Stand-in for the Mapbox Maps SDK layer property value (com.mapbox.maps.extension.style.layers.properties), not the library.
package com.mapbox.maps.extension.style.layers.properties

class PropertyValue<T>(val propertyName: String, val value: T)
