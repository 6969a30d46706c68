// Stand-in for the Mapbox Maps SDK GeoJSON source (com.mapbox.maps.extension.style.sources.generated),
// not the library: the source keeps the data (a feature collection or a geometry) and options set on it.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource private constructor(builder: Builder) : Source(builder.sourceId) {
    override val type = "geojson"

    /** The data: a FeatureCollection or a Geometry, as last set. */
    var data: Any? = builder.dataValue
        private set
    val cluster: Boolean = builder.clusterValue

    @JvmOverloads
    fun featureCollection(value: FeatureCollection, dataId: String? = null) = apply { data = value }

    @JvmOverloads
    fun geometry(value: Geometry, dataId: String? = null) = apply { data = value }

    class Builder(val sourceId: String) {
        // named so that no DSL block sees them in place of its own names
        internal var dataValue: Any? = null
        internal var clusterValue = false

        @JvmOverloads
        fun featureCollection(value: FeatureCollection, dataId: String? = null) = apply { dataValue = value }

        @JvmOverloads
        fun geometry(value: Geometry, dataId: String? = null) = apply { dataValue = value }

        fun cluster(value: Boolean) = apply { clusterValue = value }

        fun build() = GeoJsonSource(this)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()
