package app.ui.callbacks

import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import kotlin.jvm.internal.Lambda

/**
 * 地図ソースを初期化
 */
class GeoJsonSourceInitializer(
    private val collection: FeatureCollection,
    private val point: Point
) : Lambda<Unit>(1), Function1<GeoJsonSource.Builder, Unit> {
    /**
     * Passes the captured feature collection to featureCollection and the point to geometry on the builder.
     */
    override fun invoke(builder: GeoJsonSource.Builder) {
        builder.featureCollection(collection)
        builder.geometry(point)
    }
}
