/*
 * Redraws the scene detail graphs from a list of record items. The left chart gets one line data
 * set per ControlGraphType and the right chart one per MotionGraphType, and the graph fragment
 * builds each set from the same records. Both charts then receive the record count, and the
 * selected index is shown again.
 */
package app.ui.callbacks

import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel.ControlGraphType
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel.MotionGraphType

class SceneChartUpdater(private val fragment: AutoScoreSceneDetailGraphFragment) :
    Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        val motionData: MutableList<AutoScoreSceneDetailViewModel.RecordItem> =
            data as MutableList<AutoScoreSceneDetailViewModel.RecordItem>
        // Capacity is preset to the number of control graph types, and sets are added in enum
        // declaration order.
        val leftDataSets: MutableList<ILineDataSet?> = ArrayList<ILineDataSet?>(
            ControlGraphType.values().size,
        )
        for (graphType in ControlGraphType.values().asIterable()) {
            leftDataSets.add(
                AutoScoreSceneDetailGraphFragment.createControlDataSet(
                    fragment,
                    graphType,
                    motionData,
                ),
            )
        }
        val leftChartData = LineData(leftDataSets)

        // Update chart.
        fragment.binding.leftChart.showLineData(motionData.size, leftChartData)

        val rightDataSets: MutableList<ILineDataSet?> = ArrayList<ILineDataSet?>(
            MotionGraphType.values().size,
        )
        for (graphType in MotionGraphType.values().asIterable()) {
            rightDataSets.add(
                AutoScoreSceneDetailGraphFragment.createMotionDataSet(
                    fragment,
                    graphType,
                    motionData,
                ),
            )
        }
        val rightChartData = LineData(rightDataSets)
        // The record count goes with the data, so for 200 records both charts get 200. Afterwards
        // the view model's selected index is shown, or index 0 when it is null.
        fragment.binding.rightChart.showLineData(motionData.size, rightChartData)

        // Show current index, otherwise first index.
        val index: Int? = fragment.viewModel?.selectedIndex?.value as Int?
        AutoScoreSceneDetailGraphFragment.showSelectedIndex(
            fragment,
            if (index == null) 0 else index,
        )
    }
}
