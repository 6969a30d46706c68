// Stand-in for the Mapbox Maps SDK's MapboxMapsOptions, which no registry serves: it keeps the
// tile store and its usage mode the app sets.
package com.mapbox.maps

import com.mapbox.common.TileStore

object MapboxMapsOptions {
    var tileStore: TileStore? = null
    var tileStoreUsageMode: TileStoreUsageMode = TileStoreUsageMode.READ_AND_UPDATE
}
