/*
 * Builder callback for a Mapbox GeoJsonSource: each invocation sets the held feature collection on
 * the builder, then the held point geometry.
 */
package app.ui.callbacks

import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

//GeoJsonソースの設定
    class GeoJsonSourceConfigurer(val collection: FeatureCollection, val point: Point) :
        Function1<GeoJsonSource.Builder, Unit> {
        override fun invoke(builder: GeoJsonSource.Builder) {
            builder.featureCollection(collection)
            builder.geometry(point)
        }
    }
