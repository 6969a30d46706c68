/*
 * Fragment that shows the VS mode score radar. onCreateView inflates the layout and builds a
 * DetailBinding from its required views. onViewCreated attaches the radar chart child fragment.
 * Between onStart and onStop, an observer on the view model's lapPair forwards updates to a
 * RadarChartUpdater. With no view model, no observer is registered.
 */
package app.ui.callbacks

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import app.ui.binding.DetailBinding
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.VsModeViewModel
import jp.co.honda.logr2.R

internal class VsModeScoreRadarFragment(private val viewModel: VsModeViewModel? = null) :
    Fragment() {
    private lateinit var mainActivity: MainActivity
    /**
     * Created once per fragment instance and reused across view recreations.
     */
    val childFragment = RadarScoreChartFragment()
    lateinit var binding: DetailBinding
    var isFirstAttach = true
    /**
     * Kept so onStop can remove the exact observer that onStart added.
     */
    private var lapObserver: VsModeScoreRadarObserver? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mainActivity = activity as MainActivity
        // Inflated with no parent, so the root's layout parameters come from the host.
        @SuppressLint("InflateParams") val view =
            layoutInflater.inflate(R.layout.fragment_vs_mode_score_radar_chart, null, false)

        // Looks up a child view; the first missing one fails with its resource name
        fun <T : View> findRequired(id: Int): T = view.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val leftVerticalGl = findRequired<Guideline>(R.id.vertical_gl_01)
        val rightVerticalGl = findRequired<Guideline>(R.id.vertical_gl_02)
        val chartView = findRequired<FrameLayout>(R.id.vs_mode_score_chart_view)
        val points1 = findRequired<TextView>(R.id.vs_user1_lap_point)
        val rank1 = findRequired<TextView>(R.id.vs_user1_lap_rank)
        val rankIcon1 = findRequired<ImageView>(R.id.vs_user1_rank_image)
        val points2 = findRequired<TextView>(R.id.vs_user2_lap_point)
        val rank2 = findRequired<TextView>(R.id.vs_user2_lap_rank)
        val rankIcon2 = findRequired<ImageView>(R.id.vs_user2_rank_image)
        // The root is cast to ConstraintLayout; any other root type fails here.
        binding = DetailBinding(
            view as ConstraintLayout, leftVerticalGl, rightVerticalGl, chartView,
            points1, rank1, rankIcon1, points2, rank2, rankIcon2
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The isAdded check stops the same child fragment being added twice when the view is
        // created again.
        if (!childFragment.isAdded) childFragmentManager.beginTransaction().add(R.id.vs_mode_score_chart_view, childFragment)
            .commit()
    }

    override fun onStart() {
        super.onStart()
        val vm = viewModel
        val event = vm?.lapPair
        if (event != null) {
            val observer = VsModeScoreRadarObserver(RadarChartUpdater(this))
            lapObserver = observer
            // Registered with the activity as owner, not the fragment, so it is removed explicitly
            // in onStop to avoid outliving this fragment's started state.
            event.observe(mainActivity, observer)
        }
    }

    override fun onStop() {
        // Clearing the field after removal means a second onStop removes nothing.
        lapObserver?.let { viewModel?.lapPair?.removeObserver(it) }
        lapObserver = null
        super.onStop()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
