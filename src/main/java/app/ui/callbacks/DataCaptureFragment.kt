/*
 * Shows a lap's captured data on a vehicle dashboard: a G-meter ball, four tire friction circles
 * and a 3D vehicle model, all driven by a lap-detail view model. onCreateView inflates the
 * binding, attaches view-model LiveData to callback classes that receive this fragment, and gives
 * the gauges their draw-ready callbacks. onLapSelected puts the chosen record on the G-meter
 * queue. updateGMeterState sets the vehicle-model flag and the chart state from singleLoad, then
 * calls refreshVehicleModel to redraw the model. The binding must be inflated before the refresh
 * or applyLapDetail paths touch any view.
 */
package app.ui.callbacks

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.binding.VehicleDashboardBinding
import app.chart2.GraphDataCalculator
import app.lap.model.OutputData
import app.map.livedata.StateHolder
import app.map.livedata.TaskQueue
import app.model.ContentType
import app.model.PreferenceKey
import app.model.ThemeColor
import e.h.a.o.model.LapDetailPage
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.DataLogLapDetailViewModel
import app.location.SettingsStore

class DataCaptureFragment : Fragment {
    lateinit var mainActivity: MainActivity
    lateinit var binding: VehicleDashboardBinding
    @JvmField
    val viewModel: DataLogLapDetailViewModel?

    var graphDataCalculator = GraphDataCalculator()
    var lapItems: List<OutputData> = mutableListOf()
    /**
     * In 3D mode, updateGMeterState uses this flag to choose between two settings: true marks the
     * vehicle model enabled with Progress state, and false marks it disabled with Complete state.
     */
    val singleLoad: Boolean
    /**
     * The handler is bound to the main looper, so the vehicle setup completion posted through it
     * runs on the UI thread.
     */
    val uiHandler = Handler(Looper.getMainLooper())
    /**
     * All three queues share uiHandler; onLapSelected feeds gMeterExecutor.
     */
    val gMeterExecutor = TaskQueue(uiHandler)
    val lapExecutor = TaskQueue(uiHandler)
    val sceneExecutor = TaskQueue(uiHandler)

    /**
     * This no-argument form is for the framework when it re-creates the fragment. It leaves
     * viewModel null and singleLoad false.
     */
    constructor() : this(null, false)


    constructor(viewModel: DataLogLapDetailViewModel?, singleLoad: Boolean) {
        this.viewModel = viewModel
        this.singleLoad = singleLoad
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the host activity is not MainActivity.
        mainActivity = (activity as MainActivity)
        // binding is assigned only here, so refreshVehicleModel and applyLapDetail must not run
        // before the view is created.
        binding = VehicleDashboardBinding.inflate(inflater)
        viewModel?.run {
            // Observers use the view lifecycle as owner, so they stay active for this view's
            // lifetime only.
            selectedIndex.observe(viewLifecycleOwner, Observer(LapSelectionHandler(this@DataCaptureFragment)))
            currentLapRecords.observe(viewLifecycleOwner, Observer(LapLoadedHandler(this@DataCaptureFragment)))
            chartState.observe(viewLifecycleOwner, ViewStateListener(this@DataCaptureFragment))
        }
        binding.buttonStart.setOnClickListener(DataLogLap3DClickListener(this))
        binding.buttonStop.setOnClickListener(GMeterButtonClickListener(this))
        // viewMode is itself nullable, so this observer is attached only when both the view model
        // and viewMode exist.
        viewModel?.viewMode?.observe(viewLifecycleOwner, Observer(LapDetailModeObserver(binding, this)))

        // Both tire colors are resolved once here and passed to each of the four tire draw
        // callbacks.
        binding.gMeter.onReadyToDraw = MeterBallDrawer(this, binding)
        val colorId       = ResourcesCompat.getColor(resources, jp.co.honda.logr2.R.color.tire_friction_circle_color, null)
        val circleEdgeColorId = ResourcesCompat.getColor(resources, jp.co.honda.logr2.R.color.tire_friction_edge_color, null)
        binding.tireRearLeft.onReadyToDraw = (    LapMapUpdater(this, binding, colorId, circleEdgeColorId))
        binding.tireRearRight.onReadyToDraw = (   DataLogLapDetailBinder(this, binding, colorId,circleEdgeColorId))
        binding.tireFrontLeft.onReadyToDraw = (   DataLogLapUpdateAction(this, binding, colorId, circleEdgeColorId))
        binding.tireFrontRight.onReadyToDraw = (  LapDetailRefreshAction(this, binding, colorId, circleEdgeColorId))

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel?.run{
            // Only the GMeter gauge is refreshed on resume; other gauge types and a null gaugeType
            // skip it.
            if(gaugeType?.value == LapDetailPage.GMeter) {
                updateGMeterState()
            }
        }
    }

    /**
     * 車両モデルの描画を更新する。
     *
     * 車両記録が有効な場合は、選択中のラップレコード（範囲外の場合は最終レコード）で車両モデルをセットアップし、
     * その後、車両モデルのスケール設定と表示状態のリセットを行う。
     * バインディング未初期化の場合は何もしない。
     */
    fun refreshVehicleModel() {
        // テーマカラー取得（未設定時は WHITE）
        val themeColor = viewModel?.keyValueStore?.getVehicleColor() ?: ThemeColor.WHITE
        if (!::binding.isInitialized) {
            return
        }
        val vehicleModel = binding.vehicleModel

        viewModel?.also { lapDetailViewModel ->
            val isVehicleDataEnabled = lapDetailViewModel.sensorEnabledFlags[ContentType.VehicleRecord]?.value
            if (isVehicleDataEnabled == true) {
                val lapRecords = lapDetailViewModel.currentLapRecords.value
                val targetIndex = lapDetailViewModel.selectedIndex.value ?: DEFAULT_INDEX
                if (lapRecords != null) {
                    // Example: a selectedIndex of 5 with 3 records uses the record at index 2, and
                    // a null selectedIndex uses DEFAULT_INDEX 0.
                    val targetRecord = if (targetIndex < lapRecords.size) lapRecords[targetIndex] else lapRecords.last()

                    // 車両モデルセットアップ（初期化完了時に UI スレッドへ処理を投稿）
                    val initializeCompleter: () -> Unit = {
                        uiHandler.post(DataLogLapCompleteRunnable(this))
                    }

                    // Longitudinal G is passed before lateral G here, which is the reverse of the
                    // X/Y order used in onLapSelected.
                    vehicleModel.setupVehicle(
                        themeColor,
                        targetRecord.lonG,
                        targetRecord.latG,
                        targetRecord.speed,
                        initializeCompleter
                    )
                }
            }
        }

        // This reset runs whenever the binding exists, even when vehicle data is disabled or no
        // records are loaded. It runs right after setupVehicle returns, ahead of the posted
        // completion runnable.
        vehicleModel.apply {
            setEnabled(false)

            SettingsStore().putFloat(PreferenceKey.VEHICLE_SCALE, 0.055f)
            resetPose()
            resetDefaults()
        }
    }

    fun updateGMeterState() {
        val lapDetailViewModel = viewModel
        val useModel3D = lapDetailViewModel?.viewMode?.value == DataLogLapDetailViewModel.DisplayMode.MODEL_3D
        // Outside MODEL_3D mode, or without a view model, the flags and chart state are left as
        // they are and only the model refresh runs.
        if(lapDetailViewModel != null && useModel3D) {
            if(singleLoad) {
                lapDetailViewModel.sensorEnabledFlags[ContentType.VehicleModel]?.value = true
                lapDetailViewModel.chartState.setState(StateHolder.SimpleLoadState.Progress)
            }
            else {
                lapDetailViewModel.sensorEnabledFlags[ContentType.VehicleModel]?.value = false
                lapDetailViewModel.chartState.setState(StateHolder.SimpleLoadState.Complete)
            }
        }
        refreshVehicleModel()
    }


    fun onLapSelected(index: Int) {
        // Returns early when there is no view model or no loaded records.
        val records = viewModel?.currentLapRecords?.value ?: return
        // The record is picked now, on the calling thread, so the queued task draws the record
        // selected at call time even if currentLapRecords changes later.
        val record = if(index<records.size){records[index]}else{records.last()}
        gMeterExecutor.enqueue {
            try {
                // Lateral G drives the ball's X axis and longitudinal G its Y axis; for example,
                // latG 0.4 and lonG -0.8 give updateBall(0.4, -0.8, ...).
                val accelX = record.latG.toDouble()
                val accelY = record.lonG.toDouble()
                val time = record.date
                val colorId = ResourcesCompat.getColor(resources, jp.co.honda.logr2.R.color.g_meter_ball_color, null)
                binding.gMeter.updateBall(accelX, accelY, colorId, time, true)
                binding.gMeter.invalidateBall()
                viewModel?.addPoint(accelX, accelY, time)
            } catch (e: Exception) {

            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * This static helper works on the fragment it is given and reads fragment.binding, so
         * calling it before onCreateView throws on the unset lateinit. Both colors are fetched
         * again on every call.
         */
        fun applyLapDetail(fragment: DataCaptureFragment, lapItem: OutputData) {
            // 描画色の取得
            val colorId = ResourcesCompat.getColor(fragment.resources, jp.co.honda.logr2.R.color.tire_friction_circle_color, null)
            val circleColorId = ResourcesCompat.getColor(fragment.resources, jp.co.honda.logr2.R.color.tire_friction_edge_color, null)

            // 4輪のタイヤ摩擦円を更新
            fragment.binding.tireRearLeft.updateTip(lapItem.Fy_for_Drawing_FL, lapItem.Fx_for_Drawing_FL, lapItem.Fz_for_Drawing_FL, lapItem.Flag_Warning_FL, colorId, circleColorId)
            fragment.binding.tireRearRight.updateTip(lapItem.Fy_for_Drawing_FR, lapItem.Fx_for_Drawing_FR, lapItem.Fz_for_Drawing_FR, lapItem.Flag_Warning_FR, colorId, circleColorId)
            fragment.binding.tireFrontLeft.updateTip(lapItem.Fy_for_Drawing_RL, lapItem.Fx_for_Drawing_RL, lapItem.Fz_for_Drawing_RL, lapItem.Flag_Warning_RL, colorId, circleColorId)
            fragment.binding.tireFrontRight.updateTip(lapItem.Fy_for_Drawing_RR, lapItem.Fx_for_Drawing_RR, lapItem.Fz_for_Drawing_RR, lapItem.Flag_Warning_RR, colorId, circleColorId)

            // 表示中のラップデータを ViewModel に保持
            fragment.viewModel?.pendingSettings = lapItem
        }
    }
}
