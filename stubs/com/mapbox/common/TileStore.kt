// Stand-in for the Mapbox SDK's TileStore (com.mapbox.common), which no registry serves: the map
// tile cache. The stand-in map draws no tiles, so the store holds nothing.
package com.mapbox.common

class TileStore private constructor() {
    companion object {
        private val instance = TileStore()

        @JvmStatic
        fun create(): TileStore = instance
    }
}
