// Stand-in for the Mapbox Maps SDK style sources (com.mapbox.maps.extension.style.sources), not the library.
package com.mapbox.maps.extension.style.sources

abstract class Source(val sourceId: String) {
    abstract val type: String
}
