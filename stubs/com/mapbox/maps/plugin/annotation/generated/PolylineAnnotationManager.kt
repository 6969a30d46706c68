// Stand-in for the Mapbox Maps SDK polyline annotations (com.mapbox.maps.plugin.annotation.generated),
// not the library: options, the annotation they make and the manager that keeps them.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationOptions
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PolylineAnnotation internal constructor(
    id: Long,
    var points: List<Point>,
    var lineColorInt: Int?,
    var lineWidth: Double?,
) : Annotation(id)

class PolylineAnnotationOptions : AnnotationOptions<PolylineAnnotation>() {
    var points: List<Point> = emptyList()
        private set
    var lineColor: Int? = null
        private set
    var lineWidth: Double? = null
        private set

    fun withPoints(points: List<Point>) = apply { this.points = points.toList() }
    fun withLineColor(lineColor: Int) = apply { this.lineColor = lineColor }
    fun withLineWidth(lineWidth: Double) = apply { this.lineWidth = lineWidth }

    /**
     * Without a withPoints call this stub builds a polyline with no points, while the library
     * throws because the geometry is required.
     */
    override fun build(id: Long) = PolylineAnnotation(id, points, lineColor, lineWidth)
}

class PolylineAnnotationManager internal constructor(onChange: () -> Unit, val config: AnnotationConfig?) :
    AnnotationManager<PolylineAnnotation, PolylineAnnotationOptions>(onChange)

@JvmOverloads
fun AnnotationPlugin.createPolylineAnnotationManager(annotationConfig: AnnotationConfig? = null): PolylineAnnotationManager =
    createAnnotationManager { onChange -> PolylineAnnotationManager(onChange, annotationConfig) }
