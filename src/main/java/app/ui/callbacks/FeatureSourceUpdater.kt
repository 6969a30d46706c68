/*
 * Fills a GeoJSON source builder with the held features as one FeatureCollection and turns point
 * clustering on.
 */
package app.ui.callbacks

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

/**
 * Feature のリストを FeatureCollection に変換して GeoJSON ソースに設定する。
 */
class FeatureSourceUpdater(private val features: java.util.ArrayList<Feature>) : Function1<GeoJsonSource.Builder, Unit> {
    override fun invoke(source: GeoJsonSource.Builder) {
        val collection = FeatureCollection.fromFeatures(features)
        source.featureCollection(collection)
        // Clustering is enabled on every call, whatever the number of features.
        source.cluster(true)
    }
}
