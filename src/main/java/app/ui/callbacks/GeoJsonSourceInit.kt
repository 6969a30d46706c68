/*
 * Configures a GeoJSON source builder with the captured feature collection and turns on
 * clustering, so nearby points are grouped.
 */
package app.ui.callbacks

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class GeoJsonSourceInit(private val collection: FeatureCollection) : (GeoJsonSource.Builder) -> Unit {

    override fun invoke(builder: GeoJsonSource.Builder) {
        builder.featureCollection(collection)
        builder.cluster(true)
    }
}
