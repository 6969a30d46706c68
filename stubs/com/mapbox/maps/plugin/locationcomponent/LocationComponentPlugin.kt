// Stand-in for the Mapbox Maps SDK location component (com.mapbox.maps.plugin.locationcomponent),
// not the library: the switch of the user-location puck (this stand-in draws none) and the
// listener sets the puck's position, bearing and accuracy changes go to.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate
import java.util.concurrent.CopyOnWriteArraySet

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

fun interface OnIndicatorBearingChangedListener {
    fun onIndicatorBearingChanged(bearing: Double)
}

fun interface OnIndicatorAccuracyRadiusChangedListener {
    fun onIndicatorAccuracyRadiusChanged(radius: Double)
}

interface LocationCompassEngine {
    fun interface CompassListener {
        fun onCompassChanged(userHeading: Float)
    }
}

interface LocationComponentPlugin {
    var enabled: Boolean
}

class LocationComponentPluginImpl : LocationComponentPlugin {
    override var enabled = false

    @JvmField
    val onIndicatorPositionChangedListeners = CopyOnWriteArraySet<OnIndicatorPositionChangedListener>()

    @JvmField
    val onIndicatorBearingChangedListeners = CopyOnWriteArraySet<OnIndicatorBearingChangedListener>()

    @JvmField
    val onIndicatorAccuracyRadiusChangedListeners = CopyOnWriteArraySet<OnIndicatorAccuracyRadiusChangedListener>()
}

val MapPluginProviderDelegate.location: LocationComponentPlugin
    get() = getPlugin<LocationComponentPlugin>(Plugin.MAPBOX_LOCATION_COMPONENT_PLUGIN_ID)!!
