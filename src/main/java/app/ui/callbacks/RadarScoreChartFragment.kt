/*
 * Fragment that hosts a single radar score chart. onCreateView inflates the layout and wraps its
 * root and chart in a RadarChartBinding. sync then sends radar data to that chart.
 */
package app.ui.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ui.binding.RadarChartBinding
import com.github.mikephil.charting.data.RadarData
import com.dalbetec.hondalogr_ext.custom.RadarScoreChart
import jp.co.honda.logr2.R

class RadarScoreChartFragment : Fragment() {

    /**
     * Set only in onCreateView, so calling sync before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RadarChartBinding

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_radar_score_chart, null, false)

        // If the chart view is missing, this fails at once, and the message names the missing
        // resource.
        val radarScoreChart = view.findViewById<RadarScoreChart>(R.id.radar_score_chart)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.radar_score_chart)
            )

        // The cast requires the layout's root view to be a FrameLayout.
        binding = RadarChartBinding(view as FrameLayout, radarScoreChart)
        return view
    }

    /**
     * Shows the given radar data on the chart; animate as in RadarScoreChart.setScoreData.
     */
    fun sync(data: RadarData, animate: Boolean) {
        binding.radarChart.setScoreData(data, animate)
    }
}
