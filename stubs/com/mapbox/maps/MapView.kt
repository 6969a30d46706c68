// Stand-in for the Mapbox Maps SDK MapView (com.mapbox.maps.MapView), not the library: a View
// that shows a plain background and the annotations the code creates, placed with its
// MapboxMap's projection. It owns the plugins the project asks for by id.
package com.mapbox.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.annotation.AnnotationPluginImpl
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.attribution.AttributionViewPlugin
import com.mapbox.maps.plugin.compass.CompassViewPlugin
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate
import com.mapbox.maps.plugin.gestures.GesturesPluginImpl
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPluginImpl
import com.mapbox.maps.plugin.logo.LogoViewPlugin

/**
 * Draws no map tiles: a fixed background colour, then each polyline and point annotation placed
 * through its MapboxMap's projection (a red dot where a point has no icon), where Mapbox's MapView
 * renders the loaded style with OpenGL.
 */
open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), MapPluginProviderDelegate {

    private val map = MapboxMap({ intArrayOf(width, height) }, context.resources.displayMetrics.density)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val plugins: Map<String, Any> = mapOf(
        Plugin.MAPBOX_ANNOTATION_PLUGIN_ID to AnnotationPluginImpl { invalidate() },
        Plugin.MAPBOX_COMPASS_PLUGIN_ID to CompassViewPlugin(),
        Plugin.MAPBOX_GESTURES_PLUGIN_ID to GesturesPluginImpl(),
        Plugin.MAPBOX_LOGO_PLUGIN_ID to LogoViewPlugin(),
        Plugin.MAPBOX_ATTRIBUTION_PLUGIN_ID to AttributionViewPlugin(),
        Plugin.MAPBOX_LOCATION_COMPONENT_PLUGIN_ID to LocationComponentPluginImpl(),
    )

    init {
        setWillNotDraw(false)
        setBackgroundColor(Color.rgb(0xEE, 0xEB, 0xE4))
        map.subscribeCameraChanged { invalidate() }
    }

    fun getMapboxMap(): MapboxMap = map

    val mapboxMap: MapboxMap
        @JvmName("mapboxMap") get() = map

    @Suppress("UNCHECKED_CAST")
    override fun <T> getPlugin(id: String): T? = plugins[id] as T?

    fun onStart() {}

    /**
     * These lifecycle calls do nothing here; in Mapbox they start, stop and release the map
     * renderer.
     */
    fun onStop() {}

    fun onDestroy() {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val annotations = plugins[Plugin.MAPBOX_ANNOTATION_PLUGIN_ID] as AnnotationPluginImpl
        for (annotation in annotations.allAnnotations()) {
            when (annotation) {
                is PolylineAnnotation -> {
                    val path = Path()
                    annotation.points.forEachIndexed { i, point ->
                        val p = map.pixelForCoordinate(point)
                        if (i == 0) path.moveTo(p.x.toFloat(), p.y.toFloat()) else path.lineTo(p.x.toFloat(), p.y.toFloat())
                    }
                    paint.style = Paint.Style.STROKE
                    paint.color = annotation.lineColorInt ?: Color.BLACK
                    paint.strokeWidth = ((annotation.lineWidth ?: 1.0) * resources.displayMetrics.density).toFloat()
                    canvas.drawPath(path, paint)
                }
                is PointAnnotation -> {
                    val p = map.pixelForCoordinate(annotation.point)
                    val icon = annotation.iconImageBitmap
                    if (icon != null) {
                        canvas.drawBitmap(icon, p.x.toFloat() - icon.width / 2f, p.y.toFloat() - icon.height / 2f, null)
                    } else {
                        paint.style = Paint.Style.FILL
                        paint.color = Color.RED
                        canvas.drawCircle(p.x.toFloat(), p.y.toFloat(), 6f * resources.displayMetrics.density, paint)
                    }
                }
            }
        }
    }
}
