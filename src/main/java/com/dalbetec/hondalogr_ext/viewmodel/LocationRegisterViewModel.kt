/*
 * Keeps the state of a location registration flow: the page index (1 at start), the start and
 * finish lines each given by two nullable points A and B with a camera state for each, and the
 * current map centre, zoom and bearing. getCameraPosition and setCameraPosition persist the map
 * camera in preferenceStore's store as longs holding each double's bits, so a value read back
 * equals the one written exactly.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import app.datalog.repository.SettingRepository
import app.model.PreferenceKey
import com.google.android.gms.maps.model.LatLng
import com.mapbox.maps.CameraState
import jp.co.honda.logr2.R

class LocationRegisterViewModel : ViewModel(),LifecycleObserver {

    var mapStyleUrl = "mapbox://styles/mapbox/satellite-v9"
    var switchIconRes = R.drawable.ic_map_switch_w
    var isSaved = false

    @JvmField var pageIndex = 1
    @JvmField var zoomStep = 0

    @JvmField var startLatitudeA : Double? = null
    @JvmField var startLongitudeA : Double? = null
    @JvmField var startLatitudeB : Double? = null
    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var startCameraPos: CameraState
    @JvmField var startLongitudeB : Double? = null
    @JvmField var finishLatitudeA : Double? = null
    @JvmField var finishLongitudeA : Double? = null
    /**
     * Also lateinit, so it must be assigned before it is read.
     */
    lateinit var finishCameraPos: CameraState
    @JvmField var finishLatitudeB : Double? = null
    @JvmField var finishLongitudeB : Double? = null
    @JvmField var latitude = 0.0
    @JvmField var longitude = 0.0
    @JvmField var zoom = 0.0
    @JvmField var bearing = 0.0

    init {
        MutableLiveData<Boolean>()
    }
    // The camera values are stored as raw double bits
    fun getCameraPosition(): List<Double> {
        // The list order is latitude, longitude, zoom, so callers read the values at indexes 0, 1
        // and 2.
        val latitude = preferenceStore.store.getLong(PreferenceKey.CAMERA_LATITUDE).run { Double.fromBits(this) }
        val longitude = preferenceStore.store.getLong(PreferenceKey.CAMERA_LONGITUDE).run { Double.fromBits(this) }
        val zoom = preferenceStore.store.getLong(PreferenceKey.CAMERA_ZOOM).run { Double.fromBits(this) }
        return arrayListOf(latitude, longitude, zoom)
    }

    // Stores the camera for getCameraPosition, each value as its raw double bits
    fun setCameraPosition(center: LatLng, zoom: Double) {
        // Written in the same order and with the same keys that getCameraPosition reads. Example:
        // a zoom of 15.5 is stored as its 64-bit pattern and read back as 15.5.
        preferenceStore.store.putLong(PreferenceKey.CAMERA_LATITUDE, center.latitude.toRawBits())
        preferenceStore.store.putLong(PreferenceKey.CAMERA_LONGITUDE, center.longitude.toRawBits())
        preferenceStore.store.putLong(PreferenceKey.CAMERA_ZOOM, zoom.toRawBits())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewStop() {
    }

    /**
     * This is declared after the methods that use it. It is still initialized during construction,
     * before any outside call can reach those methods.
     */
    val preferenceStore = SettingRepository()

}
