// Stand-in for the Mapbox Maps SDK line layer properties
// (com.mapbox.maps.extension.style.layers.properties.generated), not the library.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class LineCap(val value: String) { BUTT("butt"), ROUND("round"), SQUARE("square") }

enum class LineJoin(val value: String) { BEVEL("bevel"), ROUND("round"), MITER("miter") }
