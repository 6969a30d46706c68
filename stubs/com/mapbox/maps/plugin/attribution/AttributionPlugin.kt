// Stand-in for the Mapbox Maps SDK attribution plugin (com.mapbox.maps.plugin.attribution), not
// the library: it keeps the attribution button's switch and margins (nothing is drawn).
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.plugin.attribution.generated.AttributionSettingsInterface

interface AttributionPlugin : AttributionSettingsInterface

open class AttributionViewPlugin : AttributionPlugin {
    override var enabled = true
    override var marginLeft = 0f
    override var marginTop = 0f
    override var marginRight = 0f
    override var marginBottom = 0f
}
