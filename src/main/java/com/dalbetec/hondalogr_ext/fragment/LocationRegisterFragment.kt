/*
 * Runs a map screen where the user registers a location as two short segments, a red start segment
 * and a blue finish segment, and then names it. Progress is kept in
 * LocationRegisterViewModel.pageIndex: 1 shows search, 2 shows start selection, 3 shows finish
 * selection and 4 shows the name form. enterPreviewState, enterStartState and enterFinishState
 * move forward, and updateViewsForState steps back one page. Start endpoints come from two screen
 * points above and below the map centre, and finish endpoints come from latitudeA..longitudeB;
 * each pair is pulled 5.2% inward and written back to the view model, so onCreateView can replay
 * the same pages after recreation. Camera state is saved in onPause and onDestroy and restored in
 * onCreateView, and location updates run only between onResume and onPause.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.viewModels
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.dsl.cameraOptions
import com.mapbox.maps.toCameraOptions
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.gestures
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.data.api.setting.RegisterMyLocationData
import com.dalbetec.hondalogr_ext.viewmodel.LocationRegisterViewModel
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel
import app.ui.binding.LocationRegisterBinding
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.LocationRegisterClickListener
import app.ui.callbacks.LocationRegisterClickListener2
import app.ui.callbacks.LocationRegisterClickListener3
import app.ui.callbacks.LocationRegisterClickListener4
import app.ui.callbacks.LocationRegisterEditorListener
import app.ui.callbacks.LocationRegisterEndClickListener
import app.ui.callbacks.LocationRegisterFocusListener
import app.ui.callbacks.LocationRegisterLayoutRunnable
import app.ui.callbacks.LocationRegisterMapStyleListener
import app.ui.callbacks.LocationRegisterMyLocationAction
import app.ui.callbacks.LocationRegisterMyLocationAction2
import app.ui.callbacks.LocationRegisterNextClickListener
import app.ui.callbacks.LocationRegisterObserver
import app.ui.callbacks.LocationRegisterPresentLocationClickListener
import app.ui.callbacks.LocationRegisterResultObserver
import app.ui.callbacks.LocationRegisterSearchClickListener
import app.ui.callbacks.LocationRegisterStyleListener
import app.ui.callbacks.LocationRegisterSuccessListener
import app.ui.callbacks.LocationAuthFailedHandler
import app.ui.callbacks.LocationAuthFailedOkAction
import app.ui.callbacks.LocationRegistCancelAction2
import app.ui.callbacks.LocationSearchListener
import app.ui.callbacks.SettingLocationCancelAction
import app.ui.callbacks.SettingLocationCancelTracker
import app.dialog.NormalDialog
import app.analytics.Analytics
import app.screen.ScreenId
import app.screen.UiElementId
import app.listener.OptionalBackClickListener
import app.map.location.CoroutineUtils
import java.util.Locale
import jp.co.honda.logr2.R

/**
 * All views come from LocationRegisterBinding, but the binding field is assigned only at the end
 * of onCreateView. Helpers called before then receive the binding as a parameter, while
 * updateViewsForState and hideKeyboard read the field.
 */
class LocationRegisterFragment : ActivityHostedFragment() {


    /**
     * Set in onCreateView and read again from the binding in onPause before the camera snapshot is
     * taken.
     */
    lateinit var mMap: MapboxMap
    /**
     * Written in onDestroy to copy centre, zoom and bearing into the view model, and in
     * onCreateView when a camera is rebuilt from those values.
     */
    private lateinit var cameraPosition: CameraState


    /**
     * Tells whether the device location service is on. It is refreshed in onCreateView and
     * onResume, and moveToCurrentLocation checks it to choose between the settings dialog and a
     * camera move.
     */
    private var locationEnabled = false

    private lateinit var locationRequest: LocationRequest
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    lateinit var binding: LocationRegisterBinding
    /**
     * Main-looper handler. mapRefreshRunnable is posted on it with a 10 ms delay after the style
     * is loaded and after each back step, so it runs only after the current main-thread work,
     * including the rest of onCreateView, has finished.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField var mapRefreshRunnable: Runnable = LocationRegisterLayoutRunnable(this)

    /**
     * The same instance is passed to requestLocationUpdates in onResume and to
     * removeLocationUpdates in onPause. Removal matches the registered callback object, so this
     * must stay a single instance.
     */
    private val locationCallback = CurrentLocationCallback()

    /**
     * Copies camera centre, zoom and bearing into the view model. onCreateView treats a nonzero
     * saved latitude as proof that this copy exists and prefers it over the onPause snapshot,
     * which has no bearing.
     */
    override fun onDestroy() {
        super.onDestroy()
        // カメラ位置を保存する
        cameraPosition = mMap.cameraState

        locationRegisterViewModel.latitude = cameraPosition.center.latitude()
        locationRegisterViewModel.longitude = cameraPosition.center.longitude()
        locationRegisterViewModel.zoom = mMap.cameraState.zoom
        locationRegisterViewModel.bearing = mMap.cameraState.bearing


    }

    override fun createViewModel(): ScreenId = ScreenId.SETTING_LOCATION_REGIST

    /**
     * Scoped to the grandparent fragment, so the requestStatus observed in onCreateView belongs to
     * that owner and not to this fragment.
     */
    val settingViewModel: SettingViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    /**
     * Scoped to this fragment. It holds the page index, segment endpoints and camera snapshots
     * that onCreateView uses to rebuild the current page after a configuration change.
     */
    val locationRegisterViewModel: LocationRegisterViewModel by viewModels()

    @JvmField var registerLocationData: RegisterMyLocationData? = null
    lateinit var locationId: String

    /**
     * Tags for the two dialogs. onCreateView looks them up in parentFragmentManager to reattach
     * click callbacks to a dialog that is still showing after recreation.
     */
    private val cannotGetLocationTag = "CanNotGetCurrentLocation"
    private val cancelTappedTag = "TappedCancelButton"
    private var pendingText: String? = null

    /**
     * Camera centre used when stepping back from page 4.
     */
    var defaultLatLng = LatLng(35.6895014, 139.6917337) // 東京

    /**
     * When it is not empty, this text prefills the name input as page 4 opens. It is cleared when
     * stepping back from page 2 to search.
     */
    var searchQuery = ""
    /**
     * Zoom used by the preview page, by current-location moves, and by the page 4 back step.
     */
    val defaultZoom = 17.0

    // 開始地点計算用の基準座標
    private var pointALatitude = 0.0
    /**
     * Raw start endpoints written by updateCameraBounds and read by drawStartMarkerAndLine. They
     * stay 0.0 until updateCameraBounds has run.
     */
    private var pointALongitude = 0.0
    private var pointBLatitude = 0.0
    private var pointBLongitude = 0.0

    // ゴール地点計算用の基準座標
    @JvmField var latitudeA: Double? = null
    /**
     * Raw finish endpoints. enterFinishState dereferences all four with !! when no finish point is
     * saved, so they must be set before that call.
     */
    @JvmField var longitudeA: Double? = null
    @JvmField var latitudeB: Double? = null
    @JvmField var longitudeB: Double? = null

    /**
     * The two weights sum to 100, so each computed endpoint sits 5.2% of the way from its own
     * point toward the other. With latitudes 35.0 and 35.1, A becomes (35.0×94.8 + 35.1×5.2)/100 =
     * 35.0052 and B becomes 35.0948, which shortens the segment from 0.1 to 0.0896.
     */
    private val smoothingWeight = 5.2
    private val inverseSmoothingWeight = 94.8

    /**
     * Flat list of latitude and longitude values. Indices 0–3 hold the start segment written by
     * drawStartMarkerAndLine, and enterFinishState trims everything after index 3 before appending
     * the finish segment as indices 4–7.
     */
    @JvmField var polylinePoints = mutableListOf<Double>() // ポリラインの座標ポイント

    /**
     * Created by drawStartMarkerAndLine and enterFinishState, and detached again in
     * updateViewsForState. Using one before it has been created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var startPointMarker: PointAnnotationManager
    private lateinit var finishPointMarker: PointAnnotationManager

    private lateinit var startPolyline: PolylineAnnotationManager
    private lateinit var finishPolyline: PolylineAnnotationManager

    // 位置情報の許可設定
    private var preferLocationSettings = true

    /**
     * Fastest update interval in milliseconds, the same value as the requested interval set in
     * onResume.
     */
    private val fastestUpdateInterval = 1000L

    companion object {
        /**
         * Index of the first grant result, the only one the permission callback checks.
         */
        const val zeroIndex = 0
        /**
         * Steps back one page and restores that page's views and camera. From page 2 it returns to
         * search, resets the query and restores the saved camera. From 3 it returns to start
         * selection and drops the start segment. From 4 it hides the name form and, depending on
         * zoomStep, returns to 3 dropping the finish segment or to 2 dropping the start segment.
         * Page 1 matches no branch and only reposts the refresh runnable.
         */
        fun updateViewsForState(fragment: LocationRegisterFragment) {
            when (fragment.locationRegisterViewModel.pageIndex) {
                2 -> {
                    fragment.locationRegisterViewModel.pageIndex = 1

                    fragment.binding.linearLayoutSelectStart.visibility = View.GONE
                    fragment.binding.overlayStart.visibility = View.GONE

                    fragment.binding.linearLayoutSearchArea.visibility = View.VISIBLE
                    fragment.binding.linearLayoutButtonArea.visibility = View.VISIBLE
                    fragment.binding.closeSearchLocationInputArea.visibility = View.VISIBLE

                    // Page 2 locks the gestures, so they are turned back on for searching.
                    fragment.enableMapGestures(fragment.binding)

                    // Clearing the query and the name input makes the next forward pass start
                    // blank. The camera then returns to the array from saveCameraState, read as
                    // [latitude, longitude, zoom] because Point.fromLngLat takes longitude first.
                    fragment.searchQuery = ""
                    fragment.binding.searchLocationName.setQuery("", false)
                    fragment.binding.locationRegisterLocationNameInput.text.clear()

                    // 直前に表示したカメラポジション
                    val position = fragment.locationRegisterViewModel.getCameraPosition()

                    // マップを設定されているポジションに戻す
                    fragment.mMap.setCamera(
                        CameraOptions.Builder()
                            .center(Point.fromLngLat(position[1], position[0]))
                            .zoom(position[2])
                            .build()
                    )
                }
                3 -> {

                    // Restores the camera that updateCameraBounds stored as startCameraPos.
                    fragment.locationRegisterViewModel.pageIndex = 2

                    // 遷移前のA点のカメラポジションを設定
                    fragment.mMap.setCamera(
                        fragment.locationRegisterViewModel.startCameraPos.toCameraOptions()
                    )
                    fragment.binding.map.annotations

                    // マーカーと点線を削除
                    fragment.startPointMarker.deleteAll()
                    fragment.startPolyline.deleteAll()
                    // Each manager is emptied and then detached from the map;
                    // drawStartMarkerAndLine creates a new pair on its next call.
                    fragment.binding.map.annotations.removeAnnotationManager(fragment.startPointMarker)
                    fragment.binding.map.annotations.removeAnnotationManager(fragment.startPolyline)

                    fragment.binding.linearLayoutSelectEnd.visibility = View.GONE
                    fragment.binding.overlayFinish.visibility = View.GONE

                    fragment.binding.linearLayoutSelectStart.visibility = View.VISIBLE
                    fragment.binding.overlayStart.visibility = View.VISIBLE

                    // With these set to null, updateCameraBounds and drawStartMarkerAndLine take
                    // fresh points from the screen instead of restoring these.
                    fragment.locationRegisterViewModel.startLatitudeA = null
                    fragment.locationRegisterViewModel.startLongitudeA = null

                    fragment.locationRegisterViewModel.startLatitudeB = null
                    fragment.locationRegisterViewModel.startLongitudeB = null

                }
                4 -> {
                    // Hides the name form and the keyboard, recentres on defaultLatLng and locks
                    // gestures; after that, the zoomStep branch sets the camera for the page being
                    // returned to.
                    fragment.binding.linearLayoutNameRegisterArea.visibility = View.GONE
                    fragment.binding.linearLayoutSettingLocation.visibility = View.GONE
                    fragment.binding.frameLayoutRed.visibility = View.GONE

                    fragment.hideKeyboard()

                    fragment.mMap.setCamera(
                        cameraOptions {
                            center(CoroutineUtils.toPoint(fragment.defaultLatLng))
                            zoom(fragment.defaultZoom)
                        }
                    )
                    fragment.disableMapGestures(fragment.binding)
                    // With zoomStep 0 the finish segment exists, so it is removed and the page
                    // goes back to 3. Otherwise page 4 was reached straight from page 2, so the
                    // start segment is removed and the page goes back to 2.
                    if (fragment.locationRegisterViewModel.zoomStep == 0) {

                        fragment.locationRegisterViewModel.pageIndex = 3

                        // 遷移前のB点のカメラポジションを設定
                        fragment.mMap.setCamera(
                            fragment.locationRegisterViewModel.finishCameraPos.toCameraOptions()
                        )

                        fragment.binding.map.annotations

                        // ゴール地点のマーカーと線を削除
                        fragment.finishPointMarker.deleteAll()
                        fragment.finishPolyline.deleteAll()
                        fragment.binding.map.annotations.removeAnnotationManager(fragment.finishPointMarker)
                        fragment.binding.map.annotations.removeAnnotationManager(fragment.finishPolyline)


                        fragment.binding.linearLayoutSelectEnd.visibility = View.VISIBLE
                        fragment.binding.overlayFinish.visibility = View.VISIBLE


                        // Cleared so that enterFinishState recomputes the finish points from
                        // latitudeA..longitudeB instead of reusing these.
                        fragment.locationRegisterViewModel.finishLatitudeA = null
                        fragment.locationRegisterViewModel.finishLongitudeA = null


                        fragment.locationRegisterViewModel.finishLatitudeB = null
                        fragment.locationRegisterViewModel.finishLongitudeB = null

                    } else {

                        fragment.locationRegisterViewModel.pageIndex = 2

                        // 遷移前のA点のカメラポジションを設定
                        fragment.mMap.setCamera(
                            fragment.locationRegisterViewModel.startCameraPos.toCameraOptions()
                        )

                        fragment.binding.map.annotations

                        // 開始地点のマーカーと線を削除
                        fragment.startPointMarker.deleteAll()
                        fragment.startPolyline.deleteAll()
                        fragment.binding.map.annotations.removeAnnotationManager(fragment.startPointMarker)
                        fragment.binding.map.annotations.removeAnnotationManager(fragment.startPolyline)


                        fragment.binding.linearLayoutSelectStart.visibility = View.VISIBLE
                        fragment.binding.overlayStart.visibility = View.VISIBLE


                        fragment.locationRegisterViewModel.startLatitudeA = null
                        fragment.locationRegisterViewModel.startLongitudeA = null


                        fragment.locationRegisterViewModel.startLatitudeB = null
                        fragment.locationRegisterViewModel.startLongitudeB = null

                    }

                }

            }
            // Posted after every branch, including an unmatched page, 10 ms later on the main
            // looper.
            fragment.mainHandler.postDelayed(fragment.mapRefreshRunnable, 10)
        }
    }

    /**
     * Moves focus to the map first so the name field loses it, then hides the soft keyboard with
     * that field's window token. The cast throws if the fragment has no activity.
     */
    fun hideKeyboard() {
        binding.map.requestFocus()

        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.locationRegisterLocationNameInput.windowToken, 0)

    }

    /**
     * Zooms out when two points lie far apart. In portrait, a latitude span over 0.15 degrees
     * while zoom is above 13 recentres on the bounds centre at zoom 13. In landscape, a longitude
     * span over 0.1 while zoom is above 10 recentres at zoom 10. Example in portrait: southwest
     * 35.0, northeast 35.2 and zoom 15 pass the test because 35.2 > 35.15, so the camera moves to
     * latitude 35.1 at zoom 13. Narrower spans, or a zoom already at or below the limit, leave the
     * camera unchanged.
     */
    fun adjustCameraZoom(mMap: MapboxMap, bounds: LatLngBounds) {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 縦向きの場合
            // ポイントAとポイントBの緯度の差が 0.15 を超え、ズームが 13 より大きい場合
            if ((bounds.northeast.latitude > bounds.southwest.latitude + 0.15
                        || bounds.southwest.latitude > bounds.northeast.latitude + 0.15)
                && mMap.cameraState.zoom > 13.0
            ) {
                mMap.setCamera(
                    cameraOptions {
                        center(
                            CoroutineUtils.toPoint(
                                LatLng(
                                    bounds.center.latitude,
                                    bounds.center.longitude
                                )
                            )
                        )
                        zoom(13.0)
                    }
                )
            }
        } else {
            // 縦向き以外の場合
            // ポイントAとポイントBの経度の差が 0.1 を超え、ズームが 10 より大きい場合
            if ((bounds.northeast.longitude > bounds.southwest.longitude + 0.1
                        || bounds.southwest.longitude > bounds.northeast.longitude + 0.1)
                && mMap.cameraState.zoom > 10.0
            ) {
                mMap.setCamera(
                    cameraOptions {
                        center(
                            CoroutineUtils.toPoint(
                                LatLng(
                                    bounds.center.latitude,
                                    bounds.center.longitude
                                )
                            )
                        )
                        zoom(10.0)
                    }
                )
            }
        }
    }


    /**
     * Rechecks the location service so that a change made while paused, for example in a settings
     * screen opened from the dialogs, is picked up. Only with fine-location permission does it
     * start high-accuracy updates every 1000 ms into locationCallback. Without the service or the
     * permission it requests nothing, and onPause removes the callback in either case.
     */
    override fun onResume() {
        super.onResume()

        val locationManager =
            (activity as MainActivity).getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationEnabled = LocationManagerCompat.isLocationEnabled(locationManager)
        if (locationEnabled) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            locationRequest = LocationRequest().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                interval = 1000

                fastestInterval = fastestUpdateInterval
                // A minimum displacement of 0 metres means updates are driven by time alone.
                smallestDisplacement = 0 * 1.0f
            }

            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            // A null looper makes the client deliver callbacks on the calling thread's looper,
            // which here is the main thread.
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                null
            )
        }
    }

    /**
     * With the location service off, it shows a dialog whose OK action receives an intent for the
     * chosen settings screen; the dialog is tagged so onCreateView can reattach its callbacks.
     * With the service on and fine permission granted, it centres on the last known location at
     * defaultZoom. Without permission it asks for fine and coarse access with request code 1000,
     * the same code onCreateView uses, and the activity's permissionResultCallback reacts to the
     * answer.
     */
    @SuppressLint("MissingPermission")
    fun moveToCurrentLocation() {

        if (!locationEnabled) {
            val message: String
            val actionIntent = Intent()
            if (preferLocationSettings) {
                message = getString(R.string.settingLocationRegist_006_003)
                actionIntent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            } else {
                message = getString(R.string.settingLocationRegist_006_004)
                actionIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // A package: URI points the details screen at this app's own entry in system
                // settings.
                actionIntent.data = Uri
                    .parse("package:com.dalbetec.hondalogr_ext")
            }

            val text = mapOf(
                "title" to getString(R.string.settingLocationRegist_006_001),
                "message" to message,
                "okText" to getString(R.string.commonAccessError_003_003),
                "cancelText" to getString(R.string.dataLog_009_006)
            )

            NormalDialog.newInstance(
                text["title"] ?: "",
                text["message"] ?: "",
                text["okText"] ?: "",
                text["cancelText"] ?: "",
                true,
                onOkClick = LocationAuthFailedOkAction(this, actionIntent),
                onCancelClick = SettingLocationCancelTracker
            )
                .show(parentFragmentManager, cannotGetLocationTag)
        } else {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {

                // 現在地の取得
                val locationResult = fusedLocationProviderClient.lastLocation
                // lastLocation gives a cached fix without waiting for a new one. A null result
                // therefore leaves the camera where it is.
                locationResult.addOnSuccessListener(
                    LocationRegisterSuccessListener
                    { location ->
                        location?.let {
                            val position = LatLng((location as android.location.Location).latitude, location.longitude)
                            mMap.setCamera(
                                cameraOptions {
                                    center(CoroutineUtils.toPoint(position))
                                    zoom(defaultZoom)
                                }
                            )
                        }
                    }
                )

            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    1000
                )
            }
        }
    }

    /**
     * Keeps the register button enabled only while the name field holds non-whitespace text:
     * "Park" enables it, while "" or "   " disable it. It reads the field itself rather than s,
     * and is attached to the name input in onCreateView.
     */
    class SearchTextWatcher(private val binding: LocationRegisterBinding) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(
            s: CharSequence?, start: Int, before: Int, count: Int
        ) {
            binding.btnLocationRegisterFinish.isEnabled =
                !(binding.locationRegisterLocationNameInput.text.toString() == "" || binding.locationRegisterLocationNameInput.text.toString().isBlank())
        }

        override fun afterTextChanged(s: Editable?) {}

    }

    /**
     * Locks panning and all zoom gestures; enterPreviewState and the page 4 back step call it.
     * Rotation is switched off separately in onCreateView, and neither this method nor
     * enableMapGestures changes it.
     */
    fun disableMapGestures(binding: LocationRegisterBinding) {
        // 全てのジェスチャを無効にする
        binding.map.gestures
            .scrollEnabled = false
        binding.map.gestures
            .pinchToZoomEnabled = false
        binding.map.gestures
            .doubleTapToZoomInEnabled = false
        binding.map.gestures
            .doubleTouchToZoomOutEnabled = false
        binding.map.gestures
            .quickZoomEnabled = false
    }

    /**
     * Stores the centre and zoom, but not the bearing, through setCameraPosition. onPause calls
     * it, and onCreateView and the page 2 back step read the values back through
     * getCameraPosition.
     */
    fun saveCameraState(map: MapboxMap) {
        // カメラの位置情報を保存
        val cameraPosition = map.cameraState
        val latitude = cameraPosition.center.latitude()
        val longitude = cameraPosition.center.longitude()
        val zoom = cameraPosition.zoom
        locationRegisterViewModel.setCameraPosition(LatLng(latitude, longitude), zoom)
    }

    fun roundCoordinate(value: Double): Double {
        return String.format(Locale.US, "%.14f", value).toDouble()
    }

    /**
     * Fixes the start segment and moves to page 3 for finish placement. drawStartMarkerAndLine
     * reuses start points saved in the view model; when none are saved it needs the pointA/pointB
     * fields filled by updateCameraBounds.
     */
    fun enterStartState(binding: LocationRegisterBinding) {
        locationRegisterViewModel.pageIndex = 3

        binding.linearLayoutSelectStart.visibility = View.GONE
        binding.overlayStart.visibility = View.GONE
        binding.linearLayoutSelectEnd.visibility = View.VISIBLE
        binding.overlayFinish.visibility = View.VISIBLE

        // 始点と終点のマーカーを追加
        drawStartMarkerAndLine(binding)
    }

    /**
     * Moves to page 4, the name form. With zoomStep 0 it draws the blue finish segment, either
     * from saved finish points or, when none are saved, from latitudeA..longitudeB pulled 5.2%
     * inward, and then records those points. Otherwise it draws only the start segment. In both
     * cases it shows the name area, prefills it from the search, focuses the field, opens the
     * keyboard and unlocks map gestures.
     */
    fun enterFinishState(binding: LocationRegisterBinding) {

        locationRegisterViewModel.pageIndex = 4
        if (locationRegisterViewModel.zoomStep == 0) {

            binding.linearLayoutSelectEnd.visibility = View.GONE
            binding.overlayFinish.visibility = View.GONE

            val pointA: LatLng
            val pointB: LatLng
            // No finish point is saved yet, so the points are computed from the raw finish
            // coordinates; the !! throws if any of the four is null.
            if (locationRegisterViewModel.finishLatitudeA == null) {

                // A地点の座標
                val finishPinLatitudeA =
                    (latitudeA!! * (inverseSmoothingWeight) + latitudeB!! * smoothingWeight) / (smoothingWeight + (inverseSmoothingWeight))
                val finishPinLatitudeAFormat = roundCoordinate(finishPinLatitudeA)
                val finishPinLongitudeA =
                    (longitudeA!! * (inverseSmoothingWeight) + longitudeB!! * smoothingWeight) / (smoothingWeight + (inverseSmoothingWeight))
                val finishPinLongitudeAFormat = roundCoordinate(finishPinLongitudeA)


                pointA = LatLng(finishPinLatitudeAFormat, finishPinLongitudeAFormat)


                // B地点の座標
                val finishPinLatitudeB =
                    (latitudeA!! * smoothingWeight + latitudeB!! * (inverseSmoothingWeight)) / (smoothingWeight + (inverseSmoothingWeight))
                val finishPinLatitudeBFormat = roundCoordinate(finishPinLatitudeB)


                val finishPinLongitudeB =
                    (longitudeA!! * smoothingWeight + longitudeB!! * (inverseSmoothingWeight)) / (smoothingWeight + (inverseSmoothingWeight))
                val finishPinLongitudeBFormat = roundCoordinate(finishPinLongitudeB)

                pointB = LatLng(finishPinLatitudeBFormat, finishPinLongitudeBFormat)
            } else {

                // 保存済みのゴール地点を使う
                val majorLatitude = roundCoordinate(locationRegisterViewModel.finishLatitudeA!!)
                val majorLongitude = roundCoordinate(locationRegisterViewModel.finishLongitudeA!!)


                pointA = LatLng(majorLatitude, majorLongitude)


                val minorLatitude = roundCoordinate(locationRegisterViewModel.finishLatitudeB!!)
                val minorLongitude = roundCoordinate(locationRegisterViewModel.finishLongitudeB!!)


                pointB = LatLng(minorLatitude, minorLongitude)
            }

            val annotationApi = binding.map.annotations

            // 画像
            val finishPinBitmap =
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_finish_cap
                )
            // A new manager is created on each call. Stepping back from page 4 deletes it and
            // detaches it from the map.
            finishPointMarker = annotationApi.createPointAnnotationManager()

            val finishPointA = PointAnnotationOptions()
            finishPointA.withPoint(CoroutineUtils.toPoint(pointA))
            finishPointA.withIconImage(finishPinBitmap)

            val finishPointB = PointAnnotationOptions()
            finishPointB.withPoint(CoroutineUtils.toPoint(pointB))
            finishPointB.withIconImage(finishPinBitmap)

            // Both ends share the single finish-cap bitmap decoded above.
            finishPointMarker.create(mutableListOf(finishPointA, finishPointB))

            finishPolyline = annotationApi.createPolylineAnnotationManager()

            val finishPolylineOptions = PolylineAnnotationOptions()
            finishPolylineOptions.withPoints(
                listOf(CoroutineUtils.toPoint(pointA), CoroutineUtils.toPoint(pointB))
            )
            // The blue line is the finish segment; drawStartMarkerAndLine draws the start segment
            // in red.
            finishPolylineOptions.withLineColor(Color.BLUE)
            finishPolylineOptions.withLineWidth(4.0)


            finishPolyline.create(finishPolylineOptions)

            // Keeps only the four start values. Without this trim, entering page 4 again would
            // append a second finish pair after the first.
            if (polylinePoints.size > 4) polylinePoints.subList(4, polylinePoints.size).clear()
            polylinePoints.add(pointA.latitude)
            polylinePoints.add(pointA.longitude)
            polylinePoints.add(pointB.latitude)
            polylinePoints.add(pointB.longitude)


            // ゴール地点変数
            locationRegisterViewModel.finishLatitudeA = pointA.latitude

            locationRegisterViewModel.finishLongitudeA = pointA.longitude


            locationRegisterViewModel.finishLatitudeB = pointB.latitude

            locationRegisterViewModel.finishLongitudeB = pointB.longitude
        } else {
            binding.linearLayoutSelectStart.visibility = View.GONE
            binding.overlayStart.visibility = View.GONE

            drawStartMarkerAndLine(binding)
        }
        binding.linearLayoutNameRegisterArea.visibility = View.VISIBLE
        binding.linearLayoutSettingLocation.visibility = View.VISIBLE
        binding.frameLayoutRed.visibility = View.VISIBLE

        // Only a non-empty search query prefills the name field; otherwise the field keeps its
        // current text.
        if (searchQuery != "" && searchQuery.isNotEmpty()) {
            binding.locationRegisterLocationNameInput.setText(searchQuery)
        }

        // 地点名入力フォーカス
        binding.locationRegisterLocationNameInput.isFocusable = true
        binding.locationRegisterLocationNameInput.isFocusableInTouchMode = true
        binding.locationRegisterLocationNameInput.requestFocus()
        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.locationRegisterLocationNameInput, 0)


        enableMapGestures(binding)
    }

    /**
     * Moves from search to page 2. It hides the search and button areas, shows start selection,
     * changes only the zoom to defaultZoom while keeping the current centre, and locks gestures.
     */
    fun enterPreviewState(binding: LocationRegisterBinding) {
        locationRegisterViewModel.pageIndex = 2


        binding.linearLayoutSearchArea.visibility = View.GONE
        binding.linearLayoutButtonArea.visibility = View.GONE
        binding.closeSearchLocationInputArea.visibility = View.GONE
        binding.linearLayoutSelectStart.visibility = View.VISIBLE
        binding.overlayStart.visibility = View.VISIBLE

        mMap.setCamera(
            CameraOptions.Builder()
                .zoom(defaultZoom)
                .build()
        )
        disableMapGestures(binding)

    }

    fun enableMapGestures(binding: LocationRegisterBinding) {
        binding.map.gestures
            .scrollEnabled = true
        binding.map.gestures
            .pinchToZoomEnabled = true
        binding.map.gestures
            .doubleTapToZoomInEnabled = true
        binding.map.gestures
            .doubleTouchToZoomOutEnabled = true
        binding.map.gestures
            .quickZoomEnabled = true
    }

    /**
     * Takes the raw start endpoints as the map coordinates half the height of frameLayoutBlue
     * above and below the map's pixel centre. Example: a 1080×1920 map with a 400 px
     * frameLayoutBlue gives an offset of 200 and the screen points (540, 760) and (540, 1160); a
     * height of 401 also gives 200 because of integer division. The current camera is stored as
     * startCameraPos, which the page 3 back step restores.
     */
    fun updateCameraBounds(mMap: MapboxMap, binding: LocationRegisterBinding) {
        val cameraPosition = mMap.cameraState
        val mapLayoutWidth = binding.map.width
        val mapLayoutHeight = binding.map.height

        val bottomAreaOffsetY = binding.frameLayoutBlue.height / 2

        val mapCenterX = mapLayoutWidth / 2.0
        val mapCenterY = mapLayoutHeight / 2.0

        // 中心から上にずらした位置の座標
        val p1 = mMap.coordinateForPixel(
            ScreenCoordinate(
                mapCenterX, mapCenterY - bottomAreaOffsetY
            )
        )

        // 中心から下にずらした位置の座標
        val p2 = mMap.coordinateForPixel(
            ScreenCoordinate(
                mapCenterX, mapCenterY + bottomAreaOffsetY
            )
        )


        // Start points saved in the view model take priority over the screen points, so a restored
        // page keeps the segment the user already set.
        if (locationRegisterViewModel.startLatitudeA == null) {
            pointALatitude = p1.latitude()
            pointALongitude = p1.longitude()

            pointBLatitude = p2.latitude()
            pointBLongitude = p2.longitude()
        } else {

            pointALatitude = locationRegisterViewModel.startLatitudeA!!
            pointALongitude = locationRegisterViewModel.startLongitudeA!!


            pointBLatitude = locationRegisterViewModel.startLatitudeB!!
            pointBLongitude = locationRegisterViewModel.startLongitudeB!!
        }


        locationRegisterViewModel.startCameraPos = cameraPosition


    }

    /**
     * Sets up the host header and back actions, inflates the binding, loads the map style and
     * restores the camera. It then replays pages 2–4 from pageIndex, wires the listeners, and
     * reattaches callbacks to any dialog that survived recreation. Helpers get the local binding
     * as a parameter because the binding field is assigned only near the end.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val activity = activity as MainActivity
        val locationManager =
            activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationEnabled = LocationManagerCompat.isLocationEnabled(locationManager)


        // A bare request is created here; onResume builds the configured request before any
        // updates start.
        locationRequest = LocationRequest()
        // FusedLocationProviderClientの初期化
        fusedLocationProviderClient =
            FusedLocationProviderClient(requireContext())


        // 直前に表示したカメラポジション
        val position = locationRegisterViewModel.getCameraPosition()

        // タイトルのセット
        val title = getString(R.string.settingLocationRegist_001_001)

        // オプショナル戻るボタンの動作
        val backClickListener: () -> Unit = {
            Analytics.logControlUse(UiElementId.SETTING_LOCATION_REGIST_BACK)
            updateViewsForState(this)
            if (locationRegisterViewModel.pageIndex == 1) {
                // After the back step, page 1 (search) hides the cancel button and every other
                // page shows it.
                activity.hideCancelButton()
            } else {
                activity.showCancelButton()
            }
        }
        // Inside run the receiver is the activity, so binding here refers to the activity's own
        // header binding, not this fragment's.
        activity.run {
            binding.legendRow.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            binding.targetIcon.visibility = View.GONE
            binding.titleText.text = title
            binding.sourceIcon.visibility = View.VISIBLE // オプショナル戻るボタン
            binding.sourceIcon.setOnClickListener(
                OptionalBackClickListener(
                    backClickListener,
                    this
                )
            ) // オプショナル戻るボタンのリスナー
            binding.arrowIcon.visibility = View.GONE // ボード設定ボタン
            binding.legendRow.visibility = View.VISIBLE

            hideTabBar()
            hideCancelButton()
        }


        // In landscape the grandparent SettingFragment resets its guideline; the cast throws if
        // the grandparent is of another type.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (requireParentFragment().parentFragment as SettingFragment).resetGuideline()
        }


        // Viewbinding
        val binding = LocationRegisterBinding.inflate(layoutInflater)


        // マップの初期化
        mMap = binding.map.getMapboxMap()

        // The style URL and the switch icon below are read from the view model, so both follow
        // whatever it holds across recreation.
        mMap.loadStyle(locationRegisterViewModel.mapStyleUrl)
        mainHandler.postDelayed(mapRefreshRunnable, 10)


        // マップスタイル用
        binding.mapTypeSwitchButton.setImageResource(locationRegisterViewModel.switchIconRes)

        binding.map.compass.enabled =
            false

        // Rotation stays off on this screen; the gesture helpers never turn it back on.
        binding.map.gestures.rotateEnabled = false

        // キャンセルタップ
        val popupAction = {
            Analytics.logControlUse(UiElementId.SETTING_LOCATION_REGIST_CANCEL)
            val map = mMap
            NormalDialog.newInstance(
                getString(R.string.settingLocationRegist_001_002),
                getString(R.string.settingLocationRegist_005_002),
                getString(R.string.commonAccessError_003_003),
                getString(R.string.dataLog_009_006),
                true,
                onOkClick = LocationRegisterMyLocationAction2(this, map),
                onCancelClick = LocationRegistCancelAction2
            )
                .show(parentFragmentManager, cancelTappedTag)
        }

        // Stored on the activity as pendingActionR. The dialog it shows is tagged cancelTappedTag
        // so that a recreated fragment can find it.
        activity.pendingActionR = popupAction


        // 位置情報
        // 権限がない場合は位置情報の許可を求める
        if ((ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED)
        ) {

            // まだ許可を求めていない場合
            if (!locationRegisterViewModel.isSaved) {
                // isSaved limits this prompt to once per view model, so a declined request is not
                // repeated on every recreation.
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), 1000
                )
                locationRegisterViewModel.isSaved = true
            }
        }

        // Receives permission results through the activity. Only a granted first result moves the
        // camera; an empty result array does nothing.
        activity.permissionResultCallback =
            fun(_: Int, _: Array<out String>, result: IntArray) {
                // 許可された場合は現在地へ移動する
                if (result.isNotEmpty() && result[zeroIndex] == PackageManager.PERMISSION_GRANTED) {
                    moveToCurrentLocation()
                }
            }

        // latitude stays 0.0 until onDestroy saves a camera. In that case the onPause snapshot is
        // used when its latitude is nonzero; otherwise the map keeps its initial camera. A saved
        // latitude of exactly 0.0 is treated the same as no saved value.
        if (locationRegisterViewModel.latitude == 0.0) {
            if (position[0] != 0.0) {
                mMap.setCamera(
                    CameraOptions.Builder()
                        .center(Point.fromLngLat(position[1], position[0]))
                        .zoom(position[2])
                        .build()
                )

            }
        } else {
            // Rebuilds a CameraState with zero padding and zero pitch, keeping the saved centre,
            // zoom and bearing.
            cameraPosition = CameraState(
                Point.fromLngLat(
                    locationRegisterViewModel.longitude, locationRegisterViewModel.latitude
                ), EdgeInsets(0.0, 0.0, 0.0, 0.0), locationRegisterViewModel.zoom, locationRegisterViewModel.bearing, 0.0
            )
            mMap.setCamera(cameraPosition.toCameraOptions())
        }


        // Replays the forward steps in order to rebuild page 2, 3 or 4; page 1 needs nothing. On
        // page 4 with a nonzero zoomStep, enterStartState is skipped and enterFinishState draws
        // the start segment itself.
        when (locationRegisterViewModel.pageIndex) {
            2 -> {
                enterPreviewState(binding)

                activity.showCancelButton()
            }
            3 -> {
                enterPreviewState(binding)

                enterStartState(binding)

                activity.showCancelButton()
            }

            4 -> {
                enterPreviewState(binding)
                if (locationRegisterViewModel.zoomStep == 0) {
                    enterStartState(binding)
                }

                enterFinishState(binding)

                activity.showCancelButton()
            }


        }


        // 地点検索ボタン
        binding.btnSearchLocation.setOnClickListener(
            LocationRegisterSearchClickListener(
                this, binding, activity
            )
        )


        binding.btnSettingLapMeasurementFinishPoint.setOnClickListener(
            LocationRegisterEndClickListener(
                this, binding
            )
        )


        binding.btnOrbitalCourse.setOnClickListener(
            LocationRegisterClickListener4(
                this, binding
            )
        )

        binding.btnFinishLocation.setOnClickListener(
            LocationRegisterNextClickListener(
                this, binding
            )
        )

        // Looks up the SearchView's inner text field by its framework id so its text can be
        // coloured black.
        val searchPlateId: Int = binding.searchLocationName.context.resources
            .getIdentifier("android:id/search_src_text", null, null)

        val searchEditText: TextView = binding.searchLocationName.findViewById(searchPlateId)
        // テキストの色を変更
        searchEditText.setTextColor(Color.BLACK)


        binding.searchLocationName.isFocusable = false


        val map = mMap

        val isGpsOn = preferLocationSettings

        // 表示中のダイアログにコールバックを再設定する
        if (parentFragmentManager.findFragmentByTag(cancelTappedTag) != null) {
            NormalDialog.onOkClick = LocationRegisterMyLocationAction(this, map)
            NormalDialog.onCancelClick = SettingLocationCancelAction
        }

        // Builds the settings intent from preferLocationSettings in the same way as
        // moveToCurrentLocation, for the reattached location dialog.
        var actionSettings = Intent()
        if (isGpsOn) {
            actionSettings.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        } else {

            actionSettings.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            actionSettings.data =
                Uri.parse("package:com.dalbetec.hondalogr_ext")
        }

        if (parentFragmentManager.findFragmentByTag(cannotGetLocationTag) != null) {
            NormalDialog.onOkClick = LocationAuthFailedHandler(this, actionSettings)
            NormalDialog.onCancelClick = SettingLocationCancelTracker
        }

        // constraintSet インスタンスの初期化
        val constraintSetSatellite: ConstraintSet = ConstraintSet()
        val constraintSet: ConstraintSet = ConstraintSet()
        constraintSet.clone(binding.overlayStart)
        constraintSetSatellite.clone(binding.overlayFinish)

        // getStyle hands the style to LocationRegisterStyleListener once the style has loaded.
        mMap.getStyle(LocationRegisterStyleListener(this))

        // マップタイプ切り替えボタン
        binding.mapTypeSwitchButton.setOnClickListener(
            LocationRegisterMapStyleListener(this)
        )


        // 現在地ボタン
        binding.currentPlaceButton.setOnClickListener(
            LocationRegisterPresentLocationClickListener(this)
        )


        // 地点名入力エリア
        binding.locationRegisterLocationNameInput.setOnClickListener(
            LocationRegisterClickListener3.INSTANCE
        )
        binding.locationRegisterLocationNameInput.addTextChangedListener(
            SearchTextWatcher(binding)
        )
        binding.locationRegisterLocationNameInput.setOnEditorActionListener(
            LocationRegisterEditorListener(
                this, binding
            )
        )


        binding.btnLocationRegisterFinish.setOnClickListener(
            LocationRegisterClickListener(
                this
            )
        )

        // Assigned only at this point; everything above used the local binding. Anything that
        // reads the field, such as updateViewsForState, must run after this line.
        this.binding = binding


        // 設定の監視
        settingViewModel.requestStatus.observe(viewLifecycleOwner,
            LocationRegisterObserver(
                LocationRegisterResultObserver(this)
            )
        )


        // 戻る検出
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // While this enabled callback is registered, back presses run here instead of the
            // default back navigation, so on page 1 a back press only hides the cancel button.
            updateViewsForState(this@LocationRegisterFragment)
            if (locationRegisterViewModel.pageIndex == 1) {
                activity.hideCancelButton()
            } else {
                activity.showCancelButton()
            }
        }

        Analytics.logScreenComplete(ScreenId.SETTING_LOCATION_REGIST)
        return this.binding.root
    }

    /**
     * Reads the map from the binding again, stores centre and zoom for the next onCreateView, and
     * stops the location updates started in onResume.
     */
    override fun onPause() {
        super.onPause()
        mMap = binding.map.getMapboxMap()
        saveCameraState(mMap)
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Runs after onCreateView has assigned the binding field, so the listeners attached here can
     * use it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CoroutineUtils.locationComponentOf(binding.map).enabled = false


        binding.searchLocationName.setOnQueryTextFocusChangeListener(
            LocationRegisterFocusListener(this)
        )

        binding.closeNameRegisterArea.setOnClickListener(
            LocationRegisterClickListener2(this)
        )

        binding.searchLocationName.setOnQueryTextListener(
            LocationSearchListener(this)
        )

    }

    /**
     * Draws the red start segment with a start-cap icon at each end. It then replaces
     * polylinePoints with the two endpoints and saves them in the view model. Saved view-model
     * points are reused after rounding; otherwise pointA/pointB are pulled 5.2% inward. Because
     * the points are saved, a second call draws the same segment again.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun drawStartMarkerAndLine(binding: LocationRegisterBinding) {
        val startPointCoordinates: LatLng
        val endPointCoordinates: LatLng
        // A地点をrestoreできればそれを使う
        if (locationRegisterViewModel.startLatitudeA == null) {
            startPointCoordinates = LatLng(
                roundCoordinate((pointALatitude * (inverseSmoothingWeight) + pointBLatitude * smoothingWeight) / (smoothingWeight + (inverseSmoothingWeight))),
                roundCoordinate((pointALongitude * (inverseSmoothingWeight) + pointBLongitude * smoothingWeight) / (smoothingWeight + (inverseSmoothingWeight)))
            )

            // B地点
            endPointCoordinates = LatLng(
                roundCoordinate((pointALatitude * smoothingWeight + pointBLatitude * (inverseSmoothingWeight)) / (smoothingWeight + (inverseSmoothingWeight))),

                roundCoordinate((pointALongitude * smoothingWeight + pointBLongitude * (inverseSmoothingWeight)) / (smoothingWeight + (inverseSmoothingWeight)))
            )
        } else {
            startPointCoordinates = LatLng(
                roundCoordinate(locationRegisterViewModel.startLatitudeA!!),
                roundCoordinate(locationRegisterViewModel.startLongitudeA!!)
            )

            // B地点
            endPointCoordinates = LatLng(
                roundCoordinate(locationRegisterViewModel.startLatitudeB!!),
                roundCoordinate(locationRegisterViewModel.startLongitudeB!!)
            )
        }
        val annotationApi = binding.map.annotations

        // 始点と終点のマーカーを追加
        val startPinBitmap =
            BitmapFactory.decodeResource(
                resources, R.drawable.ic_start_cap
            )


        // Each call creates a new manager and replaces the field; stepping back from page 3
        // deletes the current one and detaches it from the map.
        startPointMarker = annotationApi.createPointAnnotationManager()


        val startPointA = PointAnnotationOptions()
        startPointA.withPoint(CoroutineUtils.toPoint(startPointCoordinates))
        startPointA.withIconImage(startPinBitmap)

        val startPointB = PointAnnotationOptions()
        startPointB.withPoint(CoroutineUtils.toPoint(endPointCoordinates))
        startPointB.withIconImage(startPinBitmap)

        startPointMarker.create(mutableListOf(startPointA, startPointB))

        startPolyline = annotationApi.createPolylineAnnotationManager()

        val startPolylineOptions = PolylineAnnotationOptions()
        startPolylineOptions.withPoints(
            listOf(
                CoroutineUtils.toPoint(startPointCoordinates),
                CoroutineUtils.toPoint(endPointCoordinates)
            )
        )
        startPolylineOptions.withLineColor(Color.RED)
        startPolylineOptions.withLineWidth(4.0)


        startPolyline.create(startPolylineOptions)

        // 現在のポリライン座標を置き換える
        polylinePoints.clear()
        // Clearing the list first puts the start segment at indices 0–3, which enterFinishState
        // relies on when it appends after index 3.
        polylinePoints.add(startPointCoordinates.latitude)
        polylinePoints.add(startPointCoordinates.longitude)
        polylinePoints.add(endPointCoordinates.latitude)
        polylinePoints.add(endPointCoordinates.longitude)

        // ポリラインの始点・終点変数
        locationRegisterViewModel.startLatitudeA = startPointCoordinates.latitude

        locationRegisterViewModel.startLongitudeA = startPointCoordinates.longitude


        locationRegisterViewModel.startLatitudeB = endPointCoordinates.latitude

        locationRegisterViewModel.startLongitudeB = endPointCoordinates.longitude
    }

    /** Opens the system screen of [intent] (location sources or this app's permissions). */
    fun openLocationSettings(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Registered for updates in onResume; each result is passed only to the base LocationCallback.
     */
    class CurrentLocationCallback : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {

            super.onLocationResult(locationResult)
        }
    }

}
