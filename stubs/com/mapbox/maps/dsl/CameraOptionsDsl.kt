// Stand-in for the Mapbox Maps SDK camera DSL (com.mapbox.maps.dsl), not the library.
package com.mapbox.maps.dsl

import com.mapbox.maps.CameraOptions

inline fun cameraOptions(block: CameraOptions.Builder.() -> Unit): CameraOptions =
    CameraOptions.Builder().apply(block).build()
