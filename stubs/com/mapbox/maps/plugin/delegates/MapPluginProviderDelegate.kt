// Stand-in for the Mapbox Maps SDK plugin provider (com.mapbox.maps.plugin.delegates), not the
// library: what hands out a map's plugins by id (in practice the MapView).
package com.mapbox.maps.plugin.delegates

interface MapPluginProviderDelegate {
    fun <T> getPlugin(id: String): T?
}
