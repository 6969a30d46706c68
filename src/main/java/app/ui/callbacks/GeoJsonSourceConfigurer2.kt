package app.ui.callbacks

import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point

// GeoJSON ソースに地物の集合とポイントを設定するラムダ
class GeoJsonSourceConfigurer2(
    private val collection: FeatureCollection,
    private val point: Point,
) : Function1<e.f.f.r0.b.o.e.c.a, Unit> {
    override fun invoke(sourceBuilder: e.f.f.r0.b.o.e.c.a) {
        // Sets the feature collection first, then the point, on the given builder.
        sourceBuilder.b(collection)
        sourceBuilder.c(point)
    }
}
