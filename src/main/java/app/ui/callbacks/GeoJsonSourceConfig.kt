/*
 * Configures a Mapbox GeoJSON source builder with the feature collection given at construction and
 * turns on clustering, so the map groups nearby point features.
 */
package app.ui.callbacks

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

// GeoJSON ソースにフィーチャーコレクションを設定する

class GeoJsonSourceConfig(val collection: FeatureCollection) : Function1<GeoJsonSource.Builder, Unit> {
    override fun invoke(builder: GeoJsonSource.Builder) {
        builder.featureCollection(collection)
        builder.cluster(true)
    }
}
