/*
 * Shows one record of a scene's recorded data in three ways: a g-meter ball, a 3-D vehicle model
 * and four tyre friction circles. onCreateView binds the layout, subscribes the view model's
 * LiveData to callback objects and gives each drawing view its ready-to-draw callback, and onStart
 * prepares the 3-D model. refreshGMeterAt and updateModelAt pick a record and queue work for it,
 * with one queue per visual and all three queues built on the same main-looper handler.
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
import app.chart2.GraphDataCalculator
import app.lap.model.OutputData
import app.map.livedata.StateHolder
import app.map.livedata.TaskQueue
import app.model.ContentType
import app.model.PreferenceKey
import app.model.ThemeColor
import app.ui.binding.VehicleDashBinding
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel
import jp.co.honda.logr2.R

/**
 * When the view model's mode is the 3-D model, singleLoad decides whether onStart shows the model
 * panel with a Progress scene state (true) or hides it with Complete (false).
 */
class AutoScoreSceneDetailFragment2(@JvmField var viewModel: AutoScoreSceneDetailViewModel?, private val singleLoad: Boolean) :
    Fragment() {
    /**
     * Framework recreation uses this constructor; onCreateView then takes the scene detail's view
     * model, and outside the scene detail every viewModel?. call below does nothing.
     */
    constructor() : this(null, false)

    /**
     * Set in onCreateView, so reading this or binding before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainActivity: MainActivity
    lateinit var binding: VehicleDashBinding
    var detailState = GraphDataCalculator()
    var items: List<OutputData> = mutableListOf()

    /**
     * This single handler is given to each of the three queues below.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    private val ballRunner  = TaskQueue(mainHandler)  // g-meter ball
    private val modelRunner = TaskQueue(mainHandler)  // 3D
    private val circleRunner = TaskQueue(mainHandler)   // 4つ

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws ClassCastException if the host activity is not MainActivity.
        mainActivity = activity as MainActivity
        // Made anew by the framework, the fragment takes the scene detail's view model.
        viewModel = viewModel ?: (parentFragment as? AutoScoreSceneDetailFragment)?.viewModel
        // Inflated without a parent, so the container's layout params are not applied; the
        // framework attaches the returned root.
        val view = layoutInflater.inflate(R.layout.fragment_auto_score_scene_detail_g_meter, null, false)
        this.binding = VehicleDashBinding.bind(view)
        // Observers are bound to this fragment's view lifecycle, so they are removed when the view
        // is destroyed.
        viewModel?.selectedIndex?.observe(viewLifecycleOwner, AutoScoreSceneObserver(ScoreSelectedCallback(this)))
        viewModel?.recordData?.observe(viewLifecycleOwner, GenericObserver(SceneItemsUpdater(this)))
        viewModel?.sceneStore?.observe(viewLifecycleOwner, LapLineStateListener(this))
        binding.button1.setOnClickListener(SceneDetail3DClickListener(this))
        binding.button2.setOnClickListener(AutoScoreSceneDetailGMeterClickListener(this))
        viewModel?.viewMode?.observe(viewLifecycleOwner, FunctionLiveDataObserver(SceneDetailModeObserver(binding,this)))
        binding.apply {
            gMeter.setOnReadyToDraw(SceneDetailPointsRenderer(this@AutoScoreSceneDetailFragment2,binding))
            // Both tyre colours are resolved once and shared by all four tyre callbacks.
            val tireCircleColor = ResourcesCompat.getColor(
                resources, R.color.tire_friction_circle_color, null)
            val tireEdgeColor = ResourcesCompat.getColor(
                resources, R.color.tire_friction_edge_color, null)
            tireRearLeft.setOnReadyToDraw(SceneDetailSyncAction(this@AutoScoreSceneDetailFragment2,binding,tireCircleColor,tireEdgeColor))
            tireRearRight.setOnReadyToDraw(AutoScoreChartUpdater(this@AutoScoreSceneDetailFragment2,binding,tireCircleColor,tireEdgeColor))
            tireFrontLeft.setOnReadyToDraw(SceneDetailUpdateAction(this@AutoScoreSceneDetailFragment2,binding,tireCircleColor,tireEdgeColor))
            tireFrontRight.setOnReadyToDraw(SceneDetailLayerUpdater(this@AutoScoreSceneDetailFragment2,binding,tireCircleColor,tireEdgeColor))
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the model is set up again and its pose reset each time the
        // fragment becomes visible.
        init3DModel()
    }

    /**
     * Sets up the 3D vehicle model and its loading state
     */
    private fun init3DModel() {
        val curState = ContentType.VehicleModel
        // The panel visibility and scene state change only in 3-D mode; the vehicle setup below
        // runs in every mode.
        if (viewModel?.viewMode?.value == AutoScoreSceneDetailViewModel.ViewMode.ThreeDmodel) {
            if (singleLoad) {
                viewModel?.visibilityByPanel?.get(curState)?.value = true
                viewModel?.sceneStore?.setState(StateHolder.SimpleLoadState.Progress)
            } else {
                viewModel?.visibilityByPanel?.get(curState)?.value = false
                viewModel?.sceneStore?.setState(StateHolder.SimpleLoadState.Complete)
            }
        }
        // Falls back to white when there is no view model or no stored colour.
        binding.vehicleModel.setupVehicle(viewModel?.settingsStore?.getVehicleColor() ?: ThemeColor.WHITE, action = PostHandlerAction(this))
        binding.vehicleModel.isEnabled = false
        binding.vehicleModel.settings.putFloat(PreferenceKey.VEHICLE_SCALE, 0.055f)
        // Pose and defaults are reset after the scale is written, so the model starts from its
        // default pose.
        binding.vehicleModel.resetPose()
        binding.vehicleModel.resetDefaults()
    }

    /** Update g-meter and vehicle model view at the specific point */
    fun refreshGMeterAt(index: Int) {
        // This guard also stops the model, ball and circle updates when there is no view model or
        // the data is empty.
        val records = viewModel?.recordData?.value?.takeIf { it.isNotEmpty() } ?: return
        updateModelAt(index)
        viewModel?.recordData?.value?.let {
            val ballColor = ResourcesCompat.getColor(
                mainActivity.getResources(), R.color.g_meter_ball_color, null)
            // An index past the end uses the last record; an empty list is skipped above.
            val record = if (index < it.size) it[index] else it.last()
            ballRunner.enqueue(SceneSampleUpdater(record,this,ballColor))
        }
        val circleColor = ResourcesCompat.getColor(
            mainActivity.resources, R.color.tire_friction_circle_color, null)
        val edgeColor = ResourcesCompat.getColor(
            mainActivity.resources, R.color.tire_friction_edge_color, null)
        // The circles get the raw index, while the ball and model paths clamp it to the last
        // record.
        circleRunner.enqueue(SceneRowBinder(index, this, circleColor, edgeColor))
    }


    fun updateModelAt(index: Int) {
        val records = viewModel?.recordData?.value?.takeIf { it.isNotEmpty() } ?: return
        // A negative index throws, since it passes the size check. With 5 records, index 7 gives
        // records[4] and index 2 gives records[2].
        val record = if (index < records.size) records[index] else records.last()
        // The record is chosen before queuing, so the task uses it even if recordData changes
        // before the task runs.
        modelRunner.enqueue {
            val grs = record.latG
            val gr  = record.lonG
            val yawRate = record.yawRate

            // Resetting first means the forces of each record are applied to the same starting
            // pose.
            binding.vehicleModel.resetPose()
            binding.vehicleModel.resetDefaults()
            // Longitudinal G is passed first and lateral G second.
            binding.vehicleModel.applyGForces(gr, grs, yawRate.toFloat())
        }
    }

    /** Shows the 3-D car at the selected record (the page came into view with the scene loaded). */
    fun updateThreeDModel() = updateModelAt(viewModel?.selectedIndex?.value ?: DEFAULT_INDEX)

    companion object {
        internal const val DEFAULT_INDEX = 0

        /** Shows the G ball, the 3-D car and the tyre circles at [index]. */
        fun refreshGMeterAt(fragment: AutoScoreSceneDetailFragment2, index: Int) = fragment.refreshGMeterAt(index)
    }
}
