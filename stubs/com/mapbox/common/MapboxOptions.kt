// Stand-in for the Mapbox SDK's MapboxOptions (com.mapbox.common), which no registry serves: it
// keeps the access token the app sets.
package com.mapbox.common

object MapboxOptions {
    var accessToken: String? = null
}
