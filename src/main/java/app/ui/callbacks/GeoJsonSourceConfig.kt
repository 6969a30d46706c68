package app.ui.callbacks

import com.mapbox.geojson.FeatureCollection
import e.f.f.r0.b.o.e.c.a

// GeoJSON ソースにフィーチャーコレクションを設定する

class GeoJsonSourceConfig(val collection: FeatureCollection) : Function1<a, Unit> {
    /**
     * Holds only the collection, so each instance applies one fixed collection to whichever
     * builder it is given.
     */
    override fun invoke(builder: a) {
        a.b(builder, collection, null, 2)
        builder.d(true)
    }
}
