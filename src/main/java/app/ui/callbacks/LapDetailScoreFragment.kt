/*
 * Builds the lap detail score view by inflating a layout, looking up each required child by id and
 * packing them into a RadarScoreBinding. Both buttons get click listeners that receive this
 * fragment. When a view model was passed in, its current lap is observed for the view's lifetime
 * and each value goes through RadarScoreBindAction. The binding is assigned inside onCreateView,
 * so anything that reads it works only after the view has been created.
 */
package app.ui.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import app.ui.binding.RadarScoreBinding
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.custom.RadarScoreChart
import com.dalbetec.hondalogr_ext.viewmodel.DataLogLapDetailViewModel
import jp.co.honda.logr2.R

/**
 * The view model comes from the constructor and defaults to null. Because every parameter has a
 * default, a no-argument constructor exists, and an instance created through it observes nothing.
 */
class LapDetailScoreFragment(
    @JvmField val viewModel: DataLogLapDetailViewModel? = null
) : Fragment() {

    /**
     * This is assigned in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException. It is public, so collaborators handed this fragment
     * can reach the views.
     */
    lateinit var binding: RadarScoreBinding
    private lateinit var mainActivity: MainActivity
    var isActive: Boolean = true

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Suppress("LongMethod")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws if the hosting activity is anything other than MainActivity, and a null
        // activity also fails it.
        mainActivity = getActivity() as MainActivity
        // The layout is inflated with a null parent and attachToRoot false. The root's layout
        // params from the XML are therefore not resolved against the container, and the returned
        // view is attached by the fragment framework.
        val view: View = inflater.inflate(R.layout.fragment_lap_detail_score, null, false)
        // Each lookup fails fast with the resource name of the missing id rather than putting a
        // null view into the binding. A layout that drops one of these views therefore breaks here
        // at view creation.
        val btScore: Button = view.findViewById<Button>(R.id.bt_score_detail)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bt_score_detail))
        val btVsMode: Button = view.findViewById<Button>(R.id.bt_vs_mode)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bt_vs_mode))
        val btVsLayout: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.bt_vs_mode_layout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bt_vs_mode_layout))
        val lapDetailCurrentLapTimeLayout: TextView = view.findViewById<TextView>(R.id.lap_detail_current_lap_time)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lap_detail_current_lap_time))
        val lapDetailCurrentRankIcon: ImageView = view.findViewById<ImageView>(R.id.lap_detail_current_rank_icon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lap_detail_current_rank_icon))
        val lapDetailCurrentRankIconLayout: FrameLayout = view.findViewById<FrameLayout>(R.id.lap_detail_current_rank_icon_layout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lap_detail_current_rank_icon_layout))
        val lapDetailCurrentRankMark: TextView = view.findViewById<TextView>(R.id.lap_detail_current_rank_mark)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lap_detail_current_rank_mark))
        val lapDetailCurrentRankNumber: TextView = view.findViewById<TextView>(R.id.lap_detail_current_rank_number)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lap_detail_current_rank_number))
        val lapDetailCurrentRankTitle: TextView = view.findViewById<TextView>(R.id.lap_detail_current_rank_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lap_detail_current_rank_title))
        val lapDetailCurrentScore: TextView = view.findViewById<TextView>(R.id.lap_detail_current_score)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lap_detail_current_score))
        val lapDetailCurrentScoreTitle: TextView = view.findViewById<TextView>(R.id.lap_detail_current_score_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lap_detail_current_score_title))
        val lapDetailScoreChart: RadarScoreChart = view.findViewById<RadarScoreChart>(R.id.lap_detail_score_chart)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lap_detail_score_chart))
        val lapDetailScoreChartLayout: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.lap_detail_score_chart_layout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lap_detail_score_chart_layout))
        val otherDataLayout: LinearLayout = view.findViewById<LinearLayout>(R.id.other_data_layout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.other_data_layout))
        // The guideline is found under the id vertical_gl_07 and passed as the binding's last
        // argument.
        val glOther: Guideline = view.findViewById<Guideline>(R.id.vertical_gl_07)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vertical_gl_07))
        // The arguments are positional, so their order must match RadarScoreBinding's constructor.
        // The cast requires the inflated root to be a ConstraintLayout.
        binding = RadarScoreBinding(
            view as ConstraintLayout,
            btScore,
            btVsMode,
            btVsLayout,
            lapDetailCurrentLapTimeLayout,
            lapDetailCurrentRankIcon,
            lapDetailCurrentRankIconLayout,
            lapDetailCurrentRankMark,
            lapDetailCurrentRankNumber,
            lapDetailCurrentRankTitle,
            lapDetailCurrentScore,
            lapDetailCurrentScoreTitle,
            lapDetailScoreChart,
            lapDetailScoreChartLayout,
            otherDataLayout,
            glOther
        )


        // Both listeners hold this fragment, so they act on its binding and state at click time.
        val onScoreDetailClick: View.OnClickListener = LapDetailToScoreDetailClickListener(this@LapDetailScoreFragment)
        binding.button1.setOnClickListener(onScoreDetailClick)
        binding.button2.setOnClickListener(LapDetailClickListener(this@LapDetailScoreFragment))

        // The view is the lifecycle owner here, so the observer is removed with this fragment's
        // view. With no view model, nothing is observed.
        viewModel?.also {
            // FunctionObserver wraps the bind action, so each current lap value observed is passed
            // to RadarScoreBindAction together with this fragment.
            it.currentLap.observe(viewLifecycleOwner, FunctionObserver(RadarScoreBindAction(this@LapDetailScoreFragment)))
        }

        // The inflated root itself is returned, so binding.root and the fragment's view are the
        // same object.
        return binding.root
    }
}
