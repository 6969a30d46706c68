/*
 * Shows a versus-mode comparison: a central G-meter flanked by eight tire-friction views, four per
 * side. onCreateView inflates the layout, fetches each required view, wraps them in a
 * TireGridBinding and registers a draw-ready callback on each one. The G-meter pairs the
 * viewModel's source and target points, the left-side tires draw primaryUnit in source colors, and
 * the right-side tires draw secondaryUnit in target colors. Every callback reads the viewModel
 * when it fires, not when it is registered. onStart attaches observers to recordPair and tabIndex
 * under the view lifecycle, and onStop removes them.
 */
package app.ui.callbacks

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import app.chart2.GraphDataCalculator
import app.lap.model.OutputData
import app.map.livedata.TaskQueue
import app.ui.binding.TireGridBinding
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.view.GMeterView
import com.dalbetec.hondalogr_ext.view.TireFrictionView
import com.dalbetec.hondalogr_ext.viewmodel.VsModeViewModel
import jp.co.honda.logr2.R as AppR

/**
 * Takes a nullable viewModel. With a null viewModel the tire views draw nothing, and the G-meter
 * callback draws no trajectory.
 */
class VsModeGMeterFragment(val viewModel: VsModeViewModel?): Fragment() {
    /**
     * This constructor leaves viewModel null, so every viewModel-dependent path below is inert.
     */
    constructor(): this(null)
    /**
     * Assigned from the host activity at the start of onCreateView; hosting this fragment in any
     * other activity type makes that cast throw.
     */
    lateinit var mainActivity: MainActivity
    /**
     * Set only at the end of onCreateView, after every draw callback is registered; reading it
     * earlier throws because it is lateinit.
     */
    lateinit var binding: TireGridBinding
    var dataStore = GraphDataCalculator()
    /**
     * These are the fragment's own point lists; the G-meter callback reads the viewModel's
     * sourcePoints and targetPoints instead.
     */
    var sourcePoints: List<OutputData> = ArrayList()
    var targetPoints: List<OutputData> = ArrayList()

    /**
     * Bound to the main thread's looper and shared by both task queues below.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    var sourceThrottle = TaskQueue(mainHandler)
    var targetThrottle = TaskQueue(mainHandler)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        // This must run before the observers added in onStart() fire, as they read mainActivity; the
        // lateinit throws if it hasn't.
        mainActivity=activity as MainActivity
        // Uses the fragment's own layoutInflater with no parent and attachToRoot false, so the
        // view comes back unattached for the fragment framework to add.
        val view = layoutInflater.inflate(AppR.layout.fragment_vs_mode_g_meter, null, false)

        /*必須のViewを取得し、見つからなければIDを添えて例外を投げる*/
        fun <T : View> findRequiredView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        /*縦方向のガイドライン*/
        val verticalGuideline03: Guideline =findRequiredView(AppR.id.vertical_gl_03)
        val verticalGuideline04: Guideline =findRequiredView(AppR.id.vertical_gl_04)
        val verticalGuideline05: Guideline =findRequiredView(AppR.id.vertical_gl_05)
        val verticalGuideline06: Guideline =findRequiredView(AppR.id.vertical_gl_06)
        val verticalGuideline07: Guideline =findRequiredView(AppR.id.vertical_gl_07)
        val verticalGuideline08: Guideline =findRequiredView(AppR.id.vertical_gl_08)
        val verticalGuideline09: Guideline =findRequiredView(AppR.id.vertical_gl_09)
        val verticalGuideline10: Guideline =findRequiredView(AppR.id.vertical_gl_10)

        /*四隅のタイヤView*/
        val bottomleftTireFrictionView1: TireFrictionView =
            findRequiredView(AppR.id.vs_bottomleft_tire_friction_view1)
        val bottomleftTireFrictionView2: TireFrictionView =
            findRequiredView(AppR.id.vs_bottomleft_tire_friction_view2)
        val bottomrightTireFrictionView1: TireFrictionView =
            findRequiredView(AppR.id.vs_bottomright_tire_friction_view1)
        val bottomrightTireFrictionView2: TireFrictionView =
            findRequiredView(AppR.id.vs_bottomright_tire_friction_view2)
        val gMeterView: GMeterView =findRequiredView(AppR.id.vs_center_gmeter_view)
        val topleftTireFrictionView1: TireFrictionView =
            findRequiredView(AppR.id.vs_topleft_tire_friction_view1)
        val topleftTireFrictionView2: TireFrictionView =
            findRequiredView(AppR.id.vs_topleft_tire_friction_view2)
        val topRightTireFrictionView1: TireFrictionView =
            findRequiredView(AppR.id.vs_topright_tire_friction_view1)
        val topRightTireFrictionView2: TireFrictionView =
            findRequiredView(AppR.id.vs_topright_tire_friction_view2)
        
        // The layout root must be a ConstraintLayout or this cast throws. The arguments are
        // positional, so their order has to match TireGridBinding's parameter list, with
        // gMeterView placed among the tire views.
        val gridBinding = TireGridBinding(view as ConstraintLayout,
            /*縦ガイドライン*/
            verticalGuideline03,
            verticalGuideline04,
            verticalGuideline05,
            verticalGuideline06,
            verticalGuideline07,
            verticalGuideline08,
            verticalGuideline09,
            verticalGuideline10,

            /*四隅タイヤ*/
            bottomleftTireFrictionView1,
            bottomleftTireFrictionView2,
            bottomrightTireFrictionView1,
            bottomrightTireFrictionView2,
            gMeterView,
            topleftTireFrictionView1,
            topleftTireFrictionView2,
            topRightTireFrictionView1,
            topRightTireFrictionView2)

        // Runs whenever the G-meter is ready to draw. The two line colors are resolved on each
        // run, and each paired point up to count is replayed into the meter before invalidateBall.
        gridBinding.gMeter.setOnReadyToDraw {

            val lineColor1 = ResourcesCompat.getColor(
                resources, AppR.color.vs_mode_source, null)
            val lineColor2 = ResourcesCompat.getColor(
                resources, AppR.color.vs_mode_target, null)

            /*比較元と比較先の短い方の件数だけ描画する*/
            val count = viewModel?.run { sourcePoints?.let { minOf(it.size, targetPoints.size) } } ?: 0
            // Example: 120 source and 100 target points give a count of 100, so the last 20 source
            // points are never drawn. A null viewModel or null source list gives 0, and the loop
            // is skipped.
            for (i in 0 until count){
                val sourcePoint = viewModel?.sourcePoints?.get(i)
                val targetPoint = viewModel?.targetPoints?.get(i)
                if (sourcePoint != null && targetPoint != null){
                    // The source point supplies x, y and timestamp in lineColor1, and the target
                    // point at the same index supplies time, prevRotationY and
                    // prevTrajectoryTimestamp in lineColor2.
                    gridBinding.gMeter.updateBallWithTrajectory(
                        x = sourcePoint.first,
                        y = sourcePoint.second,
                        color = lineColor1,
                        timestamp = sourcePoint.third,
                        time = targetPoint.first,
                        prevRotationY = targetPoint.second,
                        prevTrajectoryColor = lineColor2,
                        prevTrajectoryTimestamp = targetPoint.third,
                        isMixedActive = true)
                }
            }
            // Called once after the loop, even when count is 0.
            gridBinding.gMeter.invalidateBall()
        }

        /*比較元の摩擦円の色*/
        val frictionCircleColor = ResourcesCompat.getColor(
            resources, AppR.color.tire_friction_circle_vs_source_color, null)
        /*比較元の縁の色*/
        val frictionEdgeColor = ResourcesCompat.getColor(
            resources, AppR.color.tire_friction_edge_vs_source_color, null)


        // The source colors above are resolved once per view creation and captured by all four
        // left-side callbacks. Each callback reads viewModel.primaryUnit when it fires and passes
        // that unit's Fy value as x, Fx as y, Fz as radius and its warning flag as the icon state.
        // leftTireCenter takes the FL-suffixed values, and a null viewModel or primaryUnit skips
        // the update.
        gridBinding.leftTireCenter.run {
            setOnReadyToDraw {
                viewModel?.primaryUnit?.run{
                    gridBinding.leftTireCenter.updateTip(
                        x = Fy_for_Drawing_FL,
                        y = Fx_for_Drawing_FL,
                        radius = Fz_for_Drawing_FL,
                        iconState = Flag_Warning_FL,
                        circleColor = frictionCircleColor,
                        edgeColor =  frictionEdgeColor)
                }
            }
        }
        // leftTireExtra takes primaryUnit's FR-suffixed values.
        gridBinding.leftTireExtra.run {
            setOnReadyToDraw {
                viewModel?.primaryUnit?.run{
                    gridBinding.leftTireExtra.updateTip(
                        x = Fy_for_Drawing_FR,
                        y = Fx_for_Drawing_FR,
                        radius = Fz_for_Drawing_FR,
                        iconState = Flag_Warning_FR,
                        circleColor = frictionCircleColor,
                        edgeColor =  frictionEdgeColor)
                }
            }
        }
        // frontLeftTire takes primaryUnit's RL-suffixed values.
        gridBinding.frontLeftTire.run {
            setOnReadyToDraw {
                viewModel?.primaryUnit?.run{
                    gridBinding.frontLeftTire.updateTip(
                        x = Fy_for_Drawing_RL,
                        y = Fx_for_Drawing_RL,
                        radius = Fz_for_Drawing_RL,
                        iconState = Flag_Warning_RL,
                        circleColor = frictionCircleColor,
                        edgeColor =  frictionEdgeColor)
                }
            }
        }
        // rearLeftTire takes primaryUnit's RR-suffixed values.
        gridBinding.rearLeftTire.run {
            setOnReadyToDraw {
                viewModel?.primaryUnit?.run{
                    gridBinding.rearLeftTire.updateTip(
                        x = Fy_for_Drawing_RR,
                        y = Fx_for_Drawing_RR,
                        radius = Fz_for_Drawing_RR,
                        iconState = Flag_Warning_RR,
                        circleColor = frictionCircleColor,
                        edgeColor =  frictionEdgeColor)
                }
            }
        }

        /*比較先の摩擦円の色*/
        val frictionCircleColor2 = ResourcesCompat.getColor(
            resources, AppR.color.tire_friction_circle_vs_target_color, null)
        /*比較先の縁の色*/
        val frictionEdgeColor2 = ResourcesCompat.getColor(
            resources, AppR.color.tire_friction_edge_vs_target_color, null)


        // The right side repeats the left-side pattern with secondaryUnit and the target colors,
        // in the same suffix order: rightTireCenter FL, rightTireExtra FR, frontRightTire RL,
        // rearRightTire RR. A null secondaryUnit leaves these four views without an update, while
        // the left side can still draw.
        gridBinding.rightTireCenter.run {
            setOnReadyToDraw {
                viewModel?.secondaryUnit?.run{
                    gridBinding.rightTireCenter.updateTip(
                        x = Fy_for_Drawing_FL,
                        y = Fx_for_Drawing_FL,
                        radius = Fz_for_Drawing_FL,
                        iconState = Flag_Warning_FL,
                        circleColor = frictionCircleColor2,
                        edgeColor =  frictionEdgeColor2)
                }
            }
        }
        gridBinding.rightTireExtra.run {
            setOnReadyToDraw {
                viewModel?.secondaryUnit?.run{
                    gridBinding.rightTireExtra.updateTip(
                        x = Fy_for_Drawing_FR,
                        y = Fx_for_Drawing_FR,
                        radius = Fz_for_Drawing_FR,
                        iconState = Flag_Warning_FR,
                        circleColor = frictionCircleColor2,
                        edgeColor =  frictionEdgeColor2)
                }
            }
        }
        gridBinding.frontRightTire.run {
            setOnReadyToDraw {
                viewModel?.secondaryUnit?.run{
                    gridBinding.frontRightTire.updateTip(
                        x = Fy_for_Drawing_RL,
                        y = Fx_for_Drawing_RL,
                        radius = Fz_for_Drawing_RL,
                        iconState = Flag_Warning_RL,
                        circleColor = frictionCircleColor2,
                        edgeColor =  frictionEdgeColor2)
                }
            }
        }
        gridBinding.rearRightTire.run {
            setOnReadyToDraw {
                viewModel?.secondaryUnit?.run{
                    gridBinding.rearRightTire.updateTip(
                        x = Fy_for_Drawing_RR,
                        y = Fx_for_Drawing_RR,
                        radius = Fz_for_Drawing_RR,
                        iconState = Flag_Warning_RR,
                        circleColor = frictionCircleColor2,
                        edgeColor =  frictionEdgeColor2)
                }
            }
        }

        // The callbacks capture the local gridBinding, so they don't depend on this field. It is
        // assigned last, and its root is the inflated view.
        binding = gridBinding
        return binding.root
    }

    /**
     * Observers are registered with the fragment's view lifecycle as owner and removed in onStop.
     * A null viewModel registers nothing.
     */
    override fun onStart() {
        super.onStart()

        // A new wrapper observer is built on every start, and onStop's removeObservers drops every
        // observer tied to viewLifecycleOwner, so repeated start and stop cycles don't stack them.
        // LiveData hands a newly active observer the current value if one has been set.
        viewModel?.recordPair
            ?.observe(viewLifecycleOwner, ItemObserver(VsModeRecordsObserver(this)))
        // The tab index observer is wrapped the same way and follows the same lifecycle.
        viewModel?.tabIndex?.observe(viewLifecycleOwner, LiveDataFunctionObserver2(VsModeChangeObserver(this)))
    }

    override fun onStop() {
        // Removes only the observers registered under this owner; observers added elsewhere on the
        // same LiveData stay attached.
        viewModel?.recordPair?.removeObservers(viewLifecycleOwner)
        viewModel?.tabIndex?.removeObservers(viewLifecycleOwner)
        super.onStop()
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
