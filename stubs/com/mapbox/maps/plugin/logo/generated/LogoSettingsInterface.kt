// Stand-in for the Mapbox Maps SDK logo settings (com.mapbox.maps.plugin.logo.generated), not the library.
package com.mapbox.maps.plugin.logo.generated

interface LogoSettingsInterface {
    var enabled: Boolean
    var marginLeft: Float
    var marginTop: Float
    var marginRight: Float
    var marginBottom: Float
}
