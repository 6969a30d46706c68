// Stand-in for the Mapbox Maps SDK attribution settings (com.mapbox.maps.plugin.attribution.generated), not the library.
package com.mapbox.maps.plugin.attribution.generated

interface AttributionSettingsInterface {
    var enabled: Boolean
    var marginLeft: Float
    var marginTop: Float
    var marginRight: Float
    var marginBottom: Float
}
