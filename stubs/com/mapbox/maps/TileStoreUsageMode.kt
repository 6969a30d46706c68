// Stand-in for the Mapbox Maps SDK's TileStoreUsageMode, which no registry serves.
package com.mapbox.maps

enum class TileStoreUsageMode {
    DISABLED,
    READ_ONLY,
    READ_AND_UPDATE,
}
