// Stand-in for the Mapbox Maps SDK point annotations (com.mapbox.maps.plugin.annotation.generated),
// not the library: options, the annotation they make and the manager that keeps them.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationOptions
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotation internal constructor(
    id: Long,
    var point: Point,
    var iconImage: String?,
    var iconImageBitmap: Bitmap?,
) : Annotation(id)

class PointAnnotationOptions : AnnotationOptions<PointAnnotation>() {
    var point: Point? = null
        private set
    var iconImage: String? = null
        private set
    var iconImageBitmap: Bitmap? = null
        private set

    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconImage(iconImage: String) = apply { this.iconImage = iconImage }
    fun withIconImage(iconImage: Bitmap) = apply { this.iconImageBitmap = iconImage }

    override fun build(id: Long): PointAnnotation =
        PointAnnotation(id, checkNotNull(point) { "point is required" }, iconImage, iconImageBitmap)
}

/**
 * This stub manager offers only the base create and delete calls, while the library's manager also
 * has click and drag listeners and layer properties such as iconAllowOverlap.
 */
class PointAnnotationManager internal constructor(onChange: () -> Unit, val config: AnnotationConfig?) :
    AnnotationManager<PointAnnotation, PointAnnotationOptions>(onChange)

@JvmOverloads
fun AnnotationPlugin.createPointAnnotationManager(annotationConfig: AnnotationConfig? = null): PointAnnotationManager =
    createAnnotationManager { onChange -> PointAnnotationManager(onChange, annotationConfig) }
