// Stand-in for the Mapbox Maps SDK compass plugin (com.mapbox.maps.plugin.compass), not the
// library: it keeps whether the compass is shown (this stand-in draws none).
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate

interface CompassPlugin {
    var enabled: Boolean
}

class CompassViewPlugin : CompassPlugin {
    override var enabled: Boolean = true
}

val MapPluginProviderDelegate.compass: CompassPlugin
    get() = getPlugin<CompassPlugin>(Plugin.MAPBOX_COMPASS_PLUGIN_ID)!!
