package app.ui.callbacks

import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import kotlin.jvm.internal.Lambda

/**
 * 地図ソースを初期化
 */
class GeoJsonSourceInitializer(
    private val collection: FeatureCollection,
    private val point: Point
) : Lambda<Unit>(1), Function1<e.f.f.r0.b.o.e.c.a, Unit> {
    /**
     * Passes the captured feature collection to b and the point to c on the builder.
     */
    override fun invoke(builder: e.f.f.r0.b.o.e.c.a) {
        builder.b(collection)
        builder.c(point)
    }
}
