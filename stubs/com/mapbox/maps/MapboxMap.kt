// Stand-in for the Mapbox Maps SDK (com.mapbox.maps), not the library: only the members this
// project calls. MapboxMap keeps the camera, loads a style by handing the caller's
// Style.OnStyleLoaded a Style that keeps what the code adds, and converts between screen pixels
// and coordinates with one plain Web Mercator projection (512 px tiles, north up after bearing).
package com.mapbox.maps

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source
import java.util.Date
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan

class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

class ScreenCoordinate(val x: Double, val y: Double)

class CoordinateBounds(val southwest: Point, val northeast: Point)

class CameraState(
    val center: Point,
    val padding: EdgeInsets,
    val zoom: Double,
    val bearing: Double,
    val pitch: Double,
)

class CameraOptions private constructor(
    val center: Point?,
    val padding: EdgeInsets?,
    val anchor: ScreenCoordinate?,
    val zoom: Double?,
    val bearing: Double?,
    val pitch: Double?,
) {
    class Builder {
        private var center: Point? = null
        private var padding: EdgeInsets? = null
        private var anchor: ScreenCoordinate? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        private var pitch: Double? = null
        fun center(center: Point?) = apply { this.center = center }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun anchor(anchor: ScreenCoordinate?) = apply { this.anchor = anchor }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun build() = CameraOptions(center, padding, anchor, zoom, bearing, pitch)
    }
}

fun CameraState.toCameraOptions(anchor: ScreenCoordinate? = null): CameraOptions =
    CameraOptions.Builder().center(center).padding(padding).anchor(anchor).zoom(zoom)
        .bearing(bearing).pitch(pitch).build()

class CameraChanged(val cameraState: CameraState, val timestamp: Date)

fun interface CameraChangedCallback {
    fun run(cameraChanged: CameraChanged)
}

enum class MapLoadingErrorType { STYLE, SPRITE, SOURCE, TILE, GLYPHS }

class MapLoadingError(
    val type: MapLoadingErrorType,
    val message: String,
    val sourceId: String?,
    val tileId: Any?,
    val timestamp: Date,
)

/** Keeps the errors sent to it and hands each to the listeners added. */
class MapLoadingErrorDelegate {
    val errors = mutableListOf<MapLoadingError>()
    val listeners = mutableListOf<(MapLoadingError) -> Unit>()
    fun sendMapLoadingError(error: MapLoadingError) {
        errors.add(error)
        listeners.toList().forEach { it(error) }
    }
}

object MapboxLogger {
    @JvmStatic
    fun logE(tag: String, message: String) {
        android.util.Log.e(tag, message)
    }
}

/** What a loaded style holds: sources, layers (in order) and images, by id. */
class StyleContents {
    val sources = LinkedHashMap<String, Source>()
    val layers = ArrayList<Layer>()
    val images = LinkedHashMap<String, Bitmap>()
}

open class MapboxStyleManager internal constructor() {
    internal open val contents: StyleContents = StyleContents()
    private val errorDelegate = MapLoadingErrorDelegate()

    fun getMapLoadingErrorDelegate(): MapLoadingErrorDelegate = errorDelegate

    fun addImage(imageId: String, image: Bitmap) {
        contents.images[imageId] = image
    }

    /**
     * Returns whether any layer was removed, while Mapbox's removeStyleLayer returns an Expected
     * that carries an error text when no layer has the id.
     */
    fun removeStyleLayer(layerId: String): Boolean = contents.layers.removeAll { it.layerId == layerId }
}

class Style internal constructor(val styleURI: String) : MapboxStyleManager() {
    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}

class MapboxMap internal constructor(private val sizeSource: () -> IntArray, private val density: Float) :
    MapboxStyleManager() {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var camera = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0)
    private var currentStyle: Style? = null
    private var styleLoaded = false
    private val pendingStyleCallbacks = mutableListOf<Style.OnStyleLoaded>()
    private val cameraCallbacks = mutableListOf<CameraChangedCallback>()

    override val contents: StyleContents
        get() = currentStyle?.contents ?: super.contents

    val cameraState: CameraState get() = camera

    fun setCamera(options: CameraOptions) {
        camera = CameraState(
            options.center ?: camera.center,
            options.padding ?: camera.padding,
            (options.zoom ?: camera.zoom).coerceIn(MIN_ZOOM, MAX_ZOOM),
            options.bearing ?: camera.bearing,
            options.pitch ?: camera.pitch,
        )
        val changed = CameraChanged(camera, Date())
        cameraCallbacks.toList().forEach { it.run(changed) }
    }

    fun subscribeCameraChanged(callback: CameraChangedCallback): Cancelable {
        cameraCallbacks.add(callback)
        return Cancelable { cameraCallbacks.remove(callback) }
    }

    /** Starts loading [styleUri]; the callback gets the new Style once this call has returned. */
    @JvmOverloads
    fun loadStyle(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        // Nothing is fetched from the URI: the Style starts empty, holds only what the code adds,
        // and counts as loaded on the next main-looper turn. No loading error is ever sent, unlike
        // Mapbox, which downloads and parses the style and reports failures.
        val newStyle = Style(styleUri)
        currentStyle = newStyle
        styleLoaded = false
        onStyleLoaded?.let { pendingStyleCallbacks.add(it) }
        mainHandler.post {
            if (currentStyle !== newStyle) return@post
            styleLoaded = true
            val callbacks = pendingStyleCallbacks.toList()
            pendingStyleCallbacks.clear()
            callbacks.forEach { it.onStyleLoaded(newStyle) }
        }
    }

    /** The loaded style, or null while none is loaded. */
    fun getStyle(): Style? = if (styleLoaded) currentStyle else null

    /** Calls back with the style now if it is loaded, else once it is. */
    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        val current = currentStyle
        if (styleLoaded && current != null) onStyleLoaded.onStyleLoaded(current) else pendingStyleCallbacks.add(onStyleLoaded)
    }

    @JvmOverloads
    fun cameraForCoordinates(
        coordinates: List<Point>,
        coordinatesPadding: EdgeInsets? = null,
        bearing: Double? = null,
        pitch: Double? = null,
    ): CameraOptions {
        if (coordinates.isEmpty()) return camera.toCameraOptions()
        val west = coordinates.minOf { it.longitude() }
        val east = coordinates.maxOf { it.longitude() }
        val south = coordinates.minOf { it.latitude() }
        val north = coordinates.maxOf { it.latitude() }
        return fit(west, south, east, north, coordinatesPadding, bearing, pitch, null)
    }

    @JvmOverloads
    fun cameraForCoordinateBounds(
        bounds: CoordinateBounds,
        boundsPadding: EdgeInsets? = null,
        bearing: Double? = null,
        pitch: Double? = null,
        maxZoom: Double? = null,
        offset: ScreenCoordinate? = null,
    ): CameraOptions {
        val options = fit(
            bounds.southwest.longitude(), bounds.southwest.latitude(),
            bounds.northeast.longitude(), bounds.northeast.latitude(),
            boundsPadding, bearing, pitch, maxZoom,
        )
        if (offset == null || options.center == null) return options
        val zoom = options.zoom ?: camera.zoom
        val world = worldSize(zoom)
        val center = fromWorld(toWorldX(options.center.longitude(), world) - offset.x / density,
            toWorldY(options.center.latitude(), world) - offset.y / density, world)
        return CameraOptions.Builder().center(center).zoom(zoom).bearing(options.bearing).pitch(options.pitch).build()
    }

    /** The coordinate shown at [pixel] (view pixels) under the current camera. */
    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val (width, height) = viewSize()
        val world = worldSize(camera.zoom)
        var dx = (pixel.x - width / 2.0) / density
        var dy = (pixel.y - height / 2.0) / density
        val angle = Math.toRadians(camera.bearing)
        val rx = dx * cos(angle) - dy * sin(angle)
        val ry = dx * sin(angle) + dy * cos(angle)
        dx = rx; dy = ry
        return fromWorld(toWorldX(camera.center.longitude(), world) + dx,
            toWorldY(camera.center.latitude(), world) + dy, world)
    }

    /** The view pixel at which [coordinate] is shown under the current camera. */
    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        // Only centre, zoom and bearing enter this projection; camera padding and pitch are
        // ignored here, though Mapbox applies both, so a tilted or padded camera places points
        // elsewhere than the real SDK would.
        val (width, height) = viewSize()
        val world = worldSize(camera.zoom)
        val dx = toWorldX(coordinate.longitude(), world) - toWorldX(camera.center.longitude(), world)
        val dy = toWorldY(coordinate.latitude(), world) - toWorldY(camera.center.latitude(), world)
        val angle = -Math.toRadians(camera.bearing)
        val rx = dx * cos(angle) - dy * sin(angle)
        val ry = dx * sin(angle) + dy * cos(angle)
        return ScreenCoordinate(width / 2.0 + rx * density, height / 2.0 + ry * density)
    }

    /**
     * The box is fitted as if bearing and pitch were zero and these are only copied into the
     * result, whereas Mapbox fits the rotated, tilted view, so a nonzero bearing can leave corners
     * of the box off screen here.
     */
    private fun fit(
        west: Double, south: Double, east: Double, north: Double,
        padding: EdgeInsets?, bearing: Double?, pitch: Double?, maxZoom: Double?,
    ): CameraOptions {
        val (width, height) = viewSize()
        val pad = padding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
        val availableWidth = max(1.0, (width - pad.left - pad.right) / density)
        val availableHeight = max(1.0, (height - pad.top - pad.bottom) / density)
        val unit = worldSize(0.0)
        val spanX = (toWorldX(east, unit) - toWorldX(west, unit)).coerceAtLeast(1e-9)
        val spanY = (toWorldY(south, unit) - toWorldY(north, unit)).coerceAtLeast(1e-9)
        var zoom = min(log2(availableWidth / spanX), log2(availableHeight / spanY)).coerceIn(MIN_ZOOM, MAX_ZOOM)
        if (maxZoom != null) zoom = min(zoom, maxZoom)
        val world = worldSize(zoom)
        // the box centre, moved by half the difference of opposite paddings
        val cx = (toWorldX(west, world) + toWorldX(east, world)) / 2 + (pad.right - pad.left) / 2 / density
        val cy = (toWorldY(north, world) + toWorldY(south, world)) / 2 + (pad.bottom - pad.top) / 2 / density
        return CameraOptions.Builder().center(fromWorld(cx, cy, world)).zoom(zoom)
            .bearing(bearing ?: 0.0).pitch(pitch ?: 0.0).build()
    }

    /**
     * An unmeasured view is treated as 512 by 512 density-scaled pixels, so fitting and projection
     * before layout give plausible rather than exact results.
     */
    private fun viewSize(): IntArray {
        val size = sizeSource()
        return if (size[0] > 0 && size[1] > 0) size else intArrayOf(DEFAULT_SIZE, DEFAULT_SIZE)
    }

    private companion object {
        const val TILE = 512.0
        const val MIN_ZOOM = 0.0
        const val MAX_ZOOM = 22.0
        const val DEFAULT_SIZE = 512
        const val MAX_LAT = 85.051128779806604

        fun worldSize(zoom: Double) = TILE * Math.pow(2.0, zoom)
        fun toWorldX(lng: Double, world: Double) = (lng + 180.0) / 360.0 * world
        fun toWorldY(lat: Double, world: Double): Double {
            val phi = Math.toRadians(lat.coerceIn(-MAX_LAT, MAX_LAT))
            return (1.0 - ln(tan(phi) + 1.0 / cos(phi)) / PI) / 2.0 * world
        }
        fun fromWorld(x: Double, y: Double, world: Double): Point {
            val lng = x / world * 360.0 - 180.0
            val n = PI - 2.0 * PI * y / world
            val lat = Math.toDegrees(atan(0.5 * (exp(n) - exp(-n))))
            return Point.fromLngLat(lng, lat.coerceIn(-MAX_LAT, MAX_LAT))
        }
    }
}
