// Stand-in for the Mapbox Maps SDK gestures plugin (com.mapbox.maps.plugin.gestures), not the
// library: it keeps the gesture switches the code turns on and off.
package com.mapbox.maps.plugin.gestures

import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate

interface GesturesPlugin {
    var rotateEnabled: Boolean
    var pinchToZoomEnabled: Boolean
    var scrollEnabled: Boolean
    var pitchEnabled: Boolean
    var doubleTapToZoomInEnabled: Boolean
    var doubleTouchToZoomOutEnabled: Boolean
    var quickZoomEnabled: Boolean
    var simultaneousRotateAndPinchToZoomEnabled: Boolean
}

class GesturesPluginImpl : GesturesPlugin {
    override var rotateEnabled = true
    override var pinchToZoomEnabled = true
    override var scrollEnabled = true
    override var pitchEnabled = true
    override var doubleTapToZoomInEnabled = true
    override var doubleTouchToZoomOutEnabled = true
    override var quickZoomEnabled = true
    override var simultaneousRotateAndPinchToZoomEnabled = true
}

val MapPluginProviderDelegate.gestures: GesturesPlugin
    get() = getPlugin<GesturesPlugin>(Plugin.MAPBOX_GESTURES_PLUGIN_ID)!!
