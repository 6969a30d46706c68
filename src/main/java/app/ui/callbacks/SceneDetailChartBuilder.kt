/*
 * Builds scatter-chart data for the scene detail screen from a list of distribution items and then
 * redraws the chart. Items whose sceneId differs from the view model's sceneId form the faded
 * "items" set. The first matching item, if there is one, forms the "current" set and fills label5.
 * The mean x and y of all items forms a separate "avg" set, drawn as a labelled square. Each set's
 * colour is first taken from a fixed resource and then replaced by a colour id from the view
 * model's viewExtras, so those ids decide the final colours.
 */
package app.ui.callbacks

import androidx.core.content.ContextCompat
import app.chart.BlankAxisFormatter
import app.chart.distribution.DataSetList
import app.chart.distribution.DistributionConfig
import app.chart.distribution.DistributionDataSet
import app.chart.distribution.PointValue
import app.chart.distribution.ScatterSettings
import com.github.mikephil.charting.charts.ScatterChart
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel
import jp.co.honda.logr2.R

class SceneDetailChartBuilder(private val sceneDetailFragment: AutoScoreSceneDetailScreen) : (List<AutoScoreSceneDetailViewModel.DistributionItem>) -> Unit {
    override fun invoke(scenes: List<AutoScoreSceneDetailViewModel.DistributionItem>) {
        val dataSetList = DataSetList<PointValue>()
        val avgDataSetList = DataSetList<PointValue>()
        val currentSceneId = sceneDetailFragment.viewModel?.sceneId
        val otherItemsList = arrayListOf<AutoScoreSceneDetailViewModel.DistributionItem>()

        // 現在のシーンIDと一致しない項目のみをリストにする
        scenes.forEach {
            // If the view model or its sceneId is null, every item counts as another scene and no
            // current set is added.
            if (currentSceneId == null || it.sceneId != currentSceneId) otherItemsList.add(it)
        }

        // 他の項目の座標値をリストに変換する
        val otherItemsPoints = otherItemsList.map { item -> PointValue(item.xScore, item.yScore) }

        // 他の項目の色を設定する
        var settingColor = sceneDetailFragment.mainActivity.applicationContext.getColor(R.color.data_log_distribution_circle_fade)

        // 他の項目のScatterSettingsを作成する
        val others = ScatterSettings(color = settingColor)

        // This replaces the fade colour chosen above. The viewModel and viewExtras.value must be
        // non-null here, or the !! throws a NullPointerException.
        sceneDetailFragment.mainActivity.applicationContext.let {
            others.color = ContextCompat.getColor(
                it, sceneDetailFragment.viewModel!!.viewExtras.value!!.anotherSceneColorId
            )
        }

        // 他の項目のDistributionDataSetを作成し、データセットリストに追加する
        (otherItemsPoints to others).let {
            dataSetList.add(DistributionDataSet("items", it.first, it.second))
        }

        // 現在のシーンIDと一致する項目を取得する
        val currentItemPoint = scenes.find { currentSceneId != null && it.sceneId == currentSceneId }

        // 現在の項目が存在する場合、その座標値と色を設定したScatterSettingsを作成し、データセットリストに追加する
        if (currentItemPoint != null) {
            // The label shows the item's avgScore followed by a localized string resource.
            sceneDetailFragment.binding.label5.text = "${currentItemPoint.avgScore} ${sceneDetailFragment.getString(R.string.autoScore_004_001)}"
            // If several items share the current sceneId, all of them are left out of the others
            // set, but only the first is plotted as current.
            val currentItemPoints = listOf(PointValue(currentItemPoint.xScore, currentItemPoint.yScore))
            settingColor = sceneDetailFragment.mainActivity.applicationContext.getColor(R.color.data_log_distribution_circle)

            // 現在の項目のScatterSettingsを作成する
            val current = ScatterSettings(
                color = settingColor,
                style = ScatterSettings.SettingStyle(
                    color = sceneDetailFragment.mainActivity.applicationContext.getColor(R.color.white),
                    size = 2.0f,
                )
            )

            // As with the others set, currentSceneColorId from viewExtras replaces the colour
            // chosen above.
            sceneDetailFragment.mainActivity.applicationContext.let {
                current.color = ContextCompat.getColor(
                    it, sceneDetailFragment.viewModel!!.viewExtras.value!!.currentSceneColorId
                )
            }

            // 現在の項目のDistributionDataSetを作成し、データセットリストに追加する
            (currentItemPoints to current).let {
                dataSetList.add(DistributionDataSet("current", it.first, it.second))
            }
        }

        // 平均値の座標値を計算し、平均値の色とScatterSettingsを設定したScatterSettingsを作成する
        val averagePoints =
            listOf(PointValue((scenes.sumOf { item -> item.xScore.toDouble() } / scenes.size).toFloat(), (scenes.sumOf { item -> item.yScore.toDouble() } / scenes.size).toFloat()))

        // The average includes the current item. For example, items at (20, 40) and (60, 80) give
        // (40, 60). An empty list divides 0.0 by 0, which makes both coordinates NaN.
        settingColor = sceneDetailFragment.mainActivity.applicationContext.getColor(R.color.data_log_distribution_circle)
        val strokeColor = sceneDetailFragment.mainActivity.applicationContext.getColor(R.color.white)
        // The grid-line colour goes to the average marker's style, and white goes to its "Ave."
        // value label.
        val gridLineColor = sceneDetailFragment.mainActivity.applicationContext.getColor(R.color.auto_score_scene_detail_ave_grid_line)

        // 平均値のScatterSettingsを作成する
        val average = ScatterSettings(
            color = settingColor,
            style = ScatterSettings.SettingStyle(
                color = gridLineColor,
                size = 2.0f,
            ),
            valueStyle = ScatterSettings.ValueLabelStyle(
                color = strokeColor,
                size = 10.0f,
                value = "Ave.",
            ),
            shape = ScatterChart.ScatterShape.SQUARE,
        )

        // This is replaced by averageSceneColorId from viewExtras, with the same non-null
        // requirement.
        sceneDetailFragment.mainActivity.applicationContext.let {
            average.color = ContextCompat.getColor(
                it, sceneDetailFragment.viewModel!!.viewExtras.value!!.averageSceneColorId
            )
        }

        // 平均値のDistributionDataSetを作成し、平均値リストに追加する
        (averagePoints to average).let {
            // The average set goes into its own list, which is passed to the chart apart from the
            // items and current sets.
            avgDataSetList.add(DistributionDataSet("avg", it.first, it.second))
        }
        // Both axes get a range of 0 to 100 and a BlankAxisFormatter with the same bounds.
        val x = DistributionConfig(0f, 100f)
        x.setData(BlankAxisFormatter(0f, 100f))

        val y = DistributionConfig(0f, 100f)
        y.setData(BlankAxisFormatter(0f, 100f))

        // DistributionChartに散布図データをセットする
        sceneDetailFragment.binding.chart.setDistributionData(dataSetList, x, y, avgDataSetList = avgDataSetList)

        // DistributionChartを再描画する
        sceneDetailFragment.binding.chart.invalidate()
    }
}
