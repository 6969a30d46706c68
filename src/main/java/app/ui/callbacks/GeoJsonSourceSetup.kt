package app.ui.callbacks

import app.map.error.MapSource.GeoJsonSourceBuilder
import com.mapbox.geojson.FeatureCollection

class GeoJsonSourceSetup(
    private val cluster: FeatureCollection,
) : Function1<GeoJsonSourceBuilder, Unit> {
    override fun invoke(builder: GeoJsonSourceBuilder) {
        with(builder) {
            featureCollection(cluster)
            // Clustering is on, so the source groups the features into clusters.
            cluster(true)
        }
    }
}
