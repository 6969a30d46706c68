/*
 * Configures a GeoJSON source builder, passed in as a function, to hold the given feature
 * collection with clustering turned on.
 */
package app.ui.callbacks

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class GeoJsonSourceSetup(
    private val cluster: FeatureCollection,
) : Function1<GeoJsonSource.Builder, Unit> {
    override fun invoke(builder: GeoJsonSource.Builder) {
        with(builder) {
            featureCollection(this@GeoJsonSourceSetup.cluster)
            cluster(true)
        }
    }
}
