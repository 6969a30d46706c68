/*
 * Configures a GeoJsonSource builder by setting the captured feature collection and then the
 * captured point geometry, both fixed when the callback is built.
 */
package app.ui.callbacks

import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

// GeoJSON ソースに地物の集合とポイントを設定するラムダ
class GeoJsonSourceConfigurer2(
    private val collection: FeatureCollection,
    private val point: Point,
) : Function1<GeoJsonSource.Builder, Unit> {
    override fun invoke(sourceBuilder: GeoJsonSource.Builder) {
        sourceBuilder.featureCollection(collection)
        sourceBuilder.geometry(point)
    }
}
