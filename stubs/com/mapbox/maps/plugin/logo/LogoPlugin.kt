// Stand-in for the Mapbox Maps SDK logo plugin (com.mapbox.maps.plugin.logo), not the library:
// it keeps the logo's switch and margins (this stand-in draws no logo).
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.plugin.logo.generated.LogoSettingsInterface

interface LogoPlugin : LogoSettingsInterface

open class LogoViewPlugin : LogoPlugin {
    override var enabled = true
    override var marginLeft = 0f
    override var marginTop = 0f
    override var marginRight = 0f
    override var marginBottom = 0f
}
