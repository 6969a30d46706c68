/*
 * Draws a score-distribution scatter chart for one comparator category. It first picks the view to
 * show from the load state, then plots the loaded lap markers. Markers are split into the lap
 * currently selected in the holder and all other laps. The other laps go into a faded data set
 * that is added first; the selected lap goes into a highlighted, white-outlined set that is added
 * second. Axis bounds come from the category type's range calculation, then the chart is filled
 * and screen completion is logged.
 */
package app.ui.callbacks

import android.view.View
import app.analytics.Analytics
import app.chart.ItemBinder
import app.chart.distribution.DataSetList
import app.chart.distribution.DistributionConfig
import app.chart.distribution.DistributionDataSet
import app.chart.distribution.PointValue
import app.chart.distribution.ScatterSettings
import app.screen.ScreenId
import app.map.livedata.ListStateHolder.LoadState
import app.viewmodel.jobs.LapComparatorViewModel.ComparatorItem
import app.viewmodel.jobs.LapComparatorViewModel.LapMarker
import com.dalbetec.hondalogr_ext.custom.DistributionChart
import com.dalbetec.hondalogr_ext.fragment.ScoreDetailFragment
import jp.co.honda.logr2.R
import app.logging.Logger

/**
 * スコアの分布を描画します。
 */
internal class ScoreDistributionBinder(
    private val views: ScoreDetailFragment.ScoreDetailHolder,
    private val category: ComparatorItem
) : ItemBinder<LapMarker>() {
    /**
     * 読み込み状態に応じて表示するビューを返す。
     */
    override fun createView(type: LoadState): View {
        // Waiting and in-progress both show the progress bar, so it stays visible until data
        // arrives or is found to be empty.
        return when (type) {
            LoadState.Wait, LoadState.Progress -> views.progressBar
            LoadState.NoData -> views.noDataView
            LoadState.Complete -> views.chartView
            else -> views.noDataView
        }
    }

    /**
     * 取得したデータを画面に描画します。
     */
    override fun onResult(view: View, items: List<LapMarker>) {
        // An empty list returns early, which leaves the chart untouched and skips the completion
        // log.
        if (items.size <= 0) return

        // Writes each marker's coordinates to the debug log, prefixed with the category type name.
        for (marker in items as List<LapMarker>) {
            Logger.debug(category.type.name + ":[x = " + marker.x + ", y = " + marker.y + "]")
        }

        val settings = ArrayList<DistributionDataSet<PointValue>>()

        // 表示すべき点
        val groupItems = items.groupBy { it.time == views.currentLapId }

        // groupBy only creates keys that actually occur, so a group with no matches is null and
        // its data set is skipped. For example, markers with times 1, 2 and 3 and a current lap of
        // 2 give two faded points and one highlighted point.
        groupItems[false]?.let {
            // 現在選択しているラップ以外
            val plotData = it.map { marker -> PointValue(marker.x, marker.y) }
            settings.add(
                DistributionDataSet(
                    "other",
                    plotData,
                    ScatterSettings(
                        /* 点の色 */
                        views.owner.applicationContext.getColor(R.color.data_log_distribution_circle_fade)
                    )
                )
            )
        }

        // Added after the faded set, so in list order the selected lap's points come last.
        groupItems[true]?.let {
            // 現在選択しているラップ
            val plotData = it.map { marker -> PointValue(marker.x, marker.y) }
            settings.add(
                DistributionDataSet(
                    "current",
                    plotData,
                    ScatterSettings(
                        /* 点の色 */
                        views.owner.applicationContext.getColor(R.color.data_log_distribution_circle),
                        /* 枠線の色と幅 */
                        style = ScatterSettings.SettingStyle(
                            views.owner.applicationContext.getColor(R.color.white),
                            2f
                        )
                    )
                )
            )
        }

        // 最大最小xy
        val range = category.type.calcAxisRange(items)

        // x,y の境界値を設定
        val xBound = DistributionConfig(
            range.xAxisConfig.min,
            range.xAxisConfig.max
        )
        // Extra axis data is copied onto the bound only when the range provides it; otherwise the
        // bound keeps what it had when it was constructed.
        range.xAxisConfig.data?.let { xBound.data = it }

        val yBound = DistributionConfig(
            range.yAxisConfig.min,
            range.yAxisConfig.max
        )
        range.yAxisConfig.data?.let { yBound.data = it }

        val data = DataSetList(settings)
        // Passes both data sets, the two bounds and the category's y-axis label to the chart
        // helper in a single call.
        DistributionChart.setDistributionData(
            views.chartView,
            data,
            xBound,
            yBound,
            category.type.yAxisLabel
        )

        // 描画完了を記録
        Analytics.logScreenComplete(ScreenId.SCORE_DETAIL)
    }
}
