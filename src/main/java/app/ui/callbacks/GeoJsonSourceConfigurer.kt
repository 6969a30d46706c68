package app.ui.callbacks

import app.map.error.MapSource
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point

//GeoJsonソースの設定
    class GeoJsonSourceConfigurer(val collection: FeatureCollection, val point: Point) :
        Function1<MapSource.GeoJsonSourceBuilder, Unit> {
        /**
         * Applies the stored collection and point to whichever builder is passed in.
         */
        override fun invoke(builder: MapSource.GeoJsonSourceBuilder) {
            builder.featureCollection(collection)
            builder.point(point)
        }
    }
