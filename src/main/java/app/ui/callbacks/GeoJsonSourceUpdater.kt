/*
 * Wraps a prebuilt FeatureCollection as a builder callback, so a GeoJSON source builder gets that
 * collection as its data when invoked.
 */
package app.ui.callbacks

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class GeoJsonSourceUpdater(private val collection: FeatureCollection) : (GeoJsonSource.Builder) -> Unit {

    override fun invoke(geoJsonSource: GeoJsonSource.Builder) {
        geoJsonSource.featureCollection(collection)
    }

}
