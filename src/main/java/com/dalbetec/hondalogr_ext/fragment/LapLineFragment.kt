/*
 * Shows a map for setting a lap line at the location chosen in the navigation arguments, with
 * Cancel and OK buttons whose clicks go to separate listener objects. onCreateView inflates the
 * layout, builds the ButtonBarBinding by hand and sets the title and back handling; onViewCreated
 * loads the map style with a listener and locks zoom and rotation gestures. updateCamera and
 * drawLapLine work on the map held in binding, so onCreateView must have run first. The zoom saved
 * in LapLineViewModel at onDestroyView is reapplied by updateCamera when the view is built again.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.Analytics
import app.map.location.CoroutineUtils
import app.screen.ScreenId
import app.ui.binding.ButtonBarBinding
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.LapLineClickListener
import app.ui.callbacks.LapLineFragmentArgs
import app.ui.callbacks.LapLineStyleLoadedListener
import app.ui.callbacks.LapLineUseLocationClickListener
import com.google.android.gms.maps.model.LatLng
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.gestures
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.LapLineViewModel
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel
import jp.co.honda.logr2.R

class LapLineFragment: ActivityHostedFragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
     * updateCamera, drawLapLine and onDestroyView depend on onCreateView having run.
     */
    lateinit var binding: ButtonBarBinding

    override fun createViewModel(): ScreenId {
        return settingType
    }

    private val settingType = ScreenId.SETTING_LAP_LINE
    /**
     * Scoped to the grandparent fragment, so every child of that fragment shares one instance; the
     * lookup is lazy and throws IllegalStateException on first use if either parent is missing.
     */
    val settingViewModel: SettingViewModel by viewModels({requireParentFragment().requireParentFragment()})
    /**
     * Scoped to this fragment, so it outlives the view and carries the zoom level and follow flag
     * from onDestroyView to the next updateCamera.
     */
    val lapLineViewModel: LapLineViewModel by viewModels()
    val args: LapLineFragmentArgs by navArgs()
    //緯度 経度配列
    @JvmField var pointList: MutableList<LatLng> = ArrayList()
    //スタート地点 緯度・経度
    @JvmField var startPoint = LatLng(0.0, 0.0)
    //ゴール地点 緯度・経度
    @JvmField var endPoint = LatLng(0.0, 0.0)
    //地図還元用1
    @JvmField var secondStart = LatLng(0.0, 0.0)
    //地図還元用2
    @JvmField var secondEnd = LatLng(0.0, 0.0)

    companion object{
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        (activity as MainActivity).apply {

            // 場所名を表示するための変数
            val title =
                if(args.locationFlag=="PresetLocation"){
                    // presetLocationName is a string resource ID when locationFlag is exactly
                    // "PresetLocation"; any other flag value falls through to the plain
                    // myLocationName text.
                    this@LapLineFragment.getString(args.presetLocationName)
                }else{
                    args.myLocationName
                }

            // The title's back arrow and the system back callback below both log
            // SETTING_USE_LOCATION and navigate up, so the two exits behave the same and should be
            // changed together.
            showNavigationTitle(title, true) {
                Analytics.logScreenStart(ScreenId.SETTING_USE_LOCATION)
                findNavController().navigateUp()
            }

            showTabBar()
            highlightSettingTab()

        }
        val view: View = layoutInflater.inflate(R.layout.fragment_lap_line, null, false)
        // 必須のビューが見つからない場合は ID 名付きで例外を投げる
        val bt_cancel: Button = view.findViewById<Button>(R.id.bt_cancel)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bt_cancel))
        val bt_ok: Button = view.findViewById<Button>(R.id.bt_ok)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bt_ok))

        val locationMap: LinearLayout = view.findViewById<LinearLayout>(R.id.location_map)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.location_map))
        val mapTypeSwitchButton: ImageView = view.findViewById<ImageView>(R.id.map_type_switch_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.map_type_switch_button))
        val mvLocationMap: MapView = view.findViewById<MapView>(R.id.mv_location_map)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mv_location_map))

        // The inflated root must be a ConstraintLayout; any other root type makes this cast throw
        // ClassCastException.
        binding = ButtonBarBinding(
            view as ConstraintLayout,
            bt_cancel,
            bt_ok,
            locationMap,
            mapTypeSwitchButton,
            mvLocationMap
        )

        bt_cancel.setOnClickListener(LapLineUseLocationClickListener(this@LapLineFragment))
        bt_ok.setOnClickListener(LapLineClickListener(this@LapLineFragment))

        // Bound to this fragment's view lifecycle, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner)  {

            Analytics.logScreenStart(ScreenId.SETTING_USE_LOCATION)
            findNavController().navigateUp()

        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        //地図還元用
        //前回画面じゃ戻った時、ズームレベルやフラグが変化しないようにする
        lapLineViewModel.zoomLevel = binding.mvLocationMap.getMapboxMap().cameraState.zoom
        // Forcing the flag true makes the next updateCamera replace its fitted zoom with the zoom
        // saved on the line above, so returning to this screen keeps the last zoom instead of
        // refitting.
        lapLineViewModel.isFollowingVehicle = true

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ズームレベル、フォーカス地点等の指定
        super.onViewCreated(view, savedInstanceState)

        val presetLocationList = lapLineViewModel.preferenceStore.getLocationsByCountry()
        // Starts empty here; this method only hands it, with the preset list and the map, to the
        // style listener.
        val presetLocationLatLngList = mutableListOf<LatLng>()
        // 地図の持っている場所を設定
        binding.mvLocationMap.getMapboxMap().also { mapboxMap ->
            mapboxMap.loadStyle(
                lapLineViewModel.mapStyleUrl,
                LapLineStyleLoadedListener(
                    this@LapLineFragment,
                    presetLocationList,
                    presetLocationLatLngList,
                    mapboxMap)
            )
        }

        // ズーム・回転等の無効化
        CoroutineUtils.locationComponentOf(binding.mvLocationMap).enabled = false
        // With the compass and the zoom and rotate gestures off, only code changes the zoom; the
        // map can still be dragged.
        binding.mvLocationMap.compass.enabled = false

        binding.mvLocationMap.gestures.also {
            it.pinchToZoomEnabled = false
            it.rotateEnabled = false
            it.doubleTapToZoomInEnabled = false
            it.quickZoomEnabled = false
            it.doubleTouchToZoomOutEnabled = false
        }
    }

    // カメラ位置の自動設定
    fun updateCamera(
        kotlinGoogleMap: MapboxMap,
        firstPreferenceLatLng: LatLng,
        secondPreferenceLatLng: LatLng,
        startPoint: LatLng,
        finishPoint: LatLng
    ) {

        // Fits all four points into view with insets of 5 on top and bottom and 10 on left and
        // right, after converting each LatLng with CoroutineUtils::toPoint.
        val cameraOptions = kotlinGoogleMap.cameraForCoordinates(
            listOf(
                firstPreferenceLatLng,
                secondPreferenceLatLng,
                startPoint,
                finishPoint
            ).map(CoroutineUtils::toPoint)
                .toList(),
            EdgeInsets(5.0,10.0,5.0,10.0)
        )

        kotlinGoogleMap.setCamera(cameraOptions)

        // ズームレベルが14.5以上の場合は14.5に抑える
        if(kotlinGoogleMap!!.cameraState?.zoom!! >= 14.5) {
            val cameraPosition = CameraOptions.Builder().apply {
                zoom(14.5)
            }.build()
            kotlinGoogleMap!!.setCamera(cameraPosition)
        }


        // Runs last, so when the flag is set the saved zoom wins over both the fit and the cap; a
        // saved 15.0 would be applied even though it exceeds 14.5.
        if (lapLineViewModel.isFollowingVehicle) {

            val cameraPosition = CameraOptions.Builder().apply {
                zoom(lapLineViewModel.zoomLevel)
            }.build()
            kotlinGoogleMap!!.setCamera(cameraPosition)

        }
    }

    //ラップラインの表示
    fun drawLapLine(startPoint: LatLng, finishPoint: LatLng) {
        val mapView = binding.mvLocationMap
        // AnnotationPluginを取得
        val annotationApi = mapView.annotations

        // Both ends use the same finish-cap bitmap, decoded from resources on every call.
        val bm1: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_finish_cap_mini)

        // Each call creates new point and polyline annotation managers, so calling drawLapLine
        // again adds another pair of markers and another line on top of the earlier ones rather
        // than replacing them.
        val pointAnnotationManager = annotationApi.createPointAnnotationManager()

        val markers = listOf(
            PointAnnotationOptions().withPoint(CoroutineUtils.toPoint(startPoint)).withIconImage(bm1),
            PointAnnotationOptions().withPoint(CoroutineUtils.toPoint(finishPoint)).withIconImage(bm1),
        )
        pointAnnotationManager.create(markers)
        val lineAnnotationManager = annotationApi.createPolylineAnnotationManager()

        // A straight blue line of width 3.0 joins the same two points that carry the markers.
        val lineAnnotationOptions = PolylineAnnotationOptions().apply {
            withPoints(listOf(startPoint, finishPoint).map(CoroutineUtils::toPoint))
            withLineColor(Color.BLUE)
            withLineWidth(3.0)
        }

         lineAnnotationManager.create(lineAnnotationOptions)

    }
}
