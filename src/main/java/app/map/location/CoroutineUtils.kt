/*
 * Forwards to single Kotlin standard-library, AndroidX, Google Maps or Mapbox calls. @JvmStatic on
 * every member lets Java callers use them as static methods of CoroutineUtils. Nothing here holds
 * state, so the members can be called in any order.
 */
package app.map.location

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.action.ActionGlobalManual
import app.action.ActionGlobalToCommentary
import app.action.ActionGlobalToManual
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.locationcomponent.location
import jp.co.honda.logr2.R

/**
 * Small helpers the screens share: collection and comparison helpers, LatLng to Mapbox
 * conversions, a LiveData observe helper and the global navigation actions.
 */
object CoroutineUtils {
    /**
     * The size of a collection, or default for any other iterable (used as an initial capacity).
     */
    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default

    /**
     * Compares two nullable values; null is less than any value.
     */
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    /**
     * Kotlin's asList returns a list backed by the array, so later writes to the array show
     * through the list.
     */
    @JvmStatic
    fun <T> asList(array: Array<out T>): List<T> = array.asList()

    /**
     * The text includes the causes and suppressed exceptions, one frame per line.
     */
    @JvmStatic
    fun errorText(throwable: Throwable): String = throwable.stackTraceToString()

    /**
     * Uses the default synchronized mode: the first read runs initializer, and later reads return
     * the cached value.
     */
    @JvmStatic
    fun <T> lazyInit(initializer: () -> T): Lazy<T> = lazy(initializer)

    /**
     * The observer is called only while owner is at least STARTED, and it is removed when owner is
     * destroyed.
     */
    @JvmStatic
    fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) =
        liveData.observe(owner, observer)

    /**
     * LatLng holds latitude first but Point.fromLngLat takes longitude first. So LatLng(35.0,
     * 139.0) becomes a point with longitude 139.0 and latitude 35.0.
     */
    @JvmStatic
    fun toPoint(latLng: LatLng): Point = Point.fromLngLat(latLng.longitude, latLng.latitude)

    /**
     * southwest and northeast stay the first and second corners, each turned longitude-first by
     * toPoint.
     */
    @JvmStatic
    fun toCoordinateBounds(bounds: LatLngBounds): CoordinateBounds =
        CoordinateBounds(toPoint(bounds.southwest), toPoint(bounds.northeast))

    @JvmStatic
    fun locationComponentOf(mapView: MapView): LocationComponentPlugin = mapView.location

    @JvmStatic
    fun actionGlobalManual(url: String): ActionGlobalManual = ActionGlobalManual(url)

    @JvmStatic
    fun actionGlobalToCommentary(url: String): ActionGlobalToCommentary = ActionGlobalToCommentary(url)

    @JvmStatic
    fun actionGlobalToManual(url: String): ActionGlobalToManual = ActionGlobalToManual(url)

    @JvmStatic
    fun actionLocationEditToMyLocation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_location_edit_to_my_location)

    @JvmStatic
    fun actionLocationRegisterToMyLocation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_location_register_to_my_location)
}
