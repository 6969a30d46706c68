/*
 * Draws a distribution plot on a combined line and scatter chart with touch, drag and zoom turned
 * off. Callers pass a DataSetList to the static setDistributionData, which fills two
 * DistributionConfig objects and applies them to the axes through setXAxisSetting and
 * setYAxisSetting. It then converts each point to chart coordinates from 0 to max and builds
 * circle-only line sets, optional scatter sets and an optional dashed diagonal. Axis ranges, label
 * spacing and the two vertical guide lines are all derived from max. The init block sets defaults
 * that these calls later override.
 */
package com.dalbetec.hondalogr_ext.custom

import timber.log.Timber
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.dalbetec.hondalogr_ext.app.MyApplication
import app.chart.distribution.DistributionConfig
import app.chart.distribution.DataSetList
import app.chart.distribution.XComparator
import app.chart.distribution.YComparator
import app.chart.distribution.axisDependency
import app.chart.distribution.isEnable
import app.chart.distribution.scatterShape

class DistributionChart(context: Context, attrs: AttributeSet) : CombinedChart(context, attrs) {

    companion object {
        /**
         * Configs passed in are changed in place: initialValue and data.scale become max, and
         * animationDuration becomes max/4, which is 250 for the default max of 1000. When a config
         * is null, one is built from the data's own min and max.
         */
        fun setDistributionData(
            chart: DistributionChart,
            data: DataSetList<*>,
            xAxis: DistributionConfig? = null,
            yAxis: DistributionConfig? = null,
            zoom: Boolean = false,
            max: Int = 1000,
            drawLine: DataSetList<*>? = null
        ) {
            val xAxis = xAxis ?: DistributionConfig(data.minX, data.maxX);
            val yAxis = yAxis ?: DistributionConfig(data.minY, data.maxY);
            xAxis.initialValue = max;
            xAxis.data.scale = max
            // 目盛り間隔はスケールの4分の1
            xAxis.animationDuration = max / 4
            chart.setXAxisSetting(xAxis);
            yAxis.initialValue = max;
            yAxis.data.scale = max
            // Y reuses the X quarter step, so both axes get matching spacing.
            yAxis.animationDuration = xAxis.animationDuration
            chart.setYAxisSetting(yAxis);
            Timber.d("setDistributionData data:scale = " + max + ", count = " + data.flatMap { it }.size)
            Timber.d("setDistributionData y:raw (${data.minY}-${data.maxY}), x:raw (${data.minX}-${data.maxX})")
            Timber.d("setDistributionData y:axis(${yAxis.width}-${yAxis.height}),   x:axis(${xAxis.width}-${xAxis.height})")
            Timber.d(
                "setDistributionData visibility:${chart.getVisibility()}, " +
 "isEnabled:${chart.isEnabled}"
            )


            // height and width, built as (min, max), are passed to getScale as the lower and upper
            // bounds of the raw range.
            val xMin = xAxis.height;
            val xMax = xAxis.width;
            val yMin = yAxis.height;
            val yMax = yAxis.width;

            val lineDatas = CombinedData()
            // Each data set yields one or two LineDataSets, and these are flattened into one list
            // for a single LineData.
            val lines = data.map {
                // Points are ordered by x, then scaled with the raw bounds above into the 0..max
                // space that the axes cover.
                val entries = it.sortedWith(XComparator<Any>()).map { point ->
                    Entry(it.getScale(point.width, xMin, xMax, max), it.getScale(point.height, yMin, yMax, max))
                }
                val dataset = LineDataSet(entries, it.label)
                dataset.color = it.settings.color
                dataset.setCircleColor(it.settings.color)
                // Because this is assigned after the color above, transparent wins, so no
                // connecting line shows and only the circles colored on the previous line are
                // visible.
                dataset.color = Color.TRANSPARENT;
                // Here axisDependency holds the value formatter; values are drawn only when one is
                // present, at the style's text size.
                if (it.settings.valueStyle.axisDependency == null) {
                    Timber.d("${it.label} setDrawValues(false)")
                    dataset.setDrawValues(false)
                } else {
                    Timber.d("${it.label} setDrawValues(true)")
                    dataset.setDrawValues(true)
                    dataset.valueTextSize = it.settings.valueStyle.size
                    dataset.valueFormatter = it.settings.valueStyle.axisDependency;
                }
                dataset.setDrawCircleHole(false)
                dataset.circleRadius = it.settings.size;

                // With a border style, a second set of the same entries draws larger circles in
                // the border color, with radius size plus style.size (for example 4 + 2 = 6).
                val border = if (it.settings.style.isEnable) {
                    val border = LineDataSet(entries, it.label + "_border")
                    border.setCircleColor(it.settings.style.color)
                    border.color = Color.TRANSPARENT;
                    border.setDrawValues(false)
                    border.setDrawCircleHole(false)
                    border.circleRadius = it.settings.size + it.settings.style.size
                    border;
                } else null;

                // Value styling goes on the dataset, which is the set that draws the values.
                if (it.settings.valueStyle.isEnable) {
                    dataset
                        .apply {
                            this.valueTextColor = it.settings.valueStyle.color
                            this.valueTextSize = it.settings.valueStyle.size
                            it.settings.valueStyle.axisDependency?.let{ this.valueFormatter = it }
                        }
                }

                // The border comes first, so it is drawn underneath and only its rim shows around
                // the main circle.
                listOfNotNull(border, dataset)
            }.flatten()
            lineDatas.setData(LineData(lines))

            // Scatter sets are built only when drawLine is given, and their points are scaled with
            // the same axis bounds as the main data.
            if (drawLine != null) {
                val scatterLines = drawLine.map { set->
                    val xMin = xAxis.height;
                    val xMax = xAxis.width;
                    val yMin = yAxis.height;
                    val yMax = yAxis.width;
                    val entries = set.sortedWith(XComparator<Any>()).map {
                        Entry(set.getScale(it.width, xMin, xMax, max), set.getScale(it.height, yMin, yMax, max))
                    }
                    val dataset = ScatterDataSet(entries, set.label)
                    dataset.color = set.settings.color
                    dataset.setDrawValues(false)
                    dataset.setScatterShape(set.settings.scatterShape ?: ScatterChart.ScatterShape.CIRCLE);
                    // Marker size is barWidth multiplied by the screen density, for example 4 ×
                    // 2.0 = 8.
                    dataset.scatterShapeSize = set.barWidth * MyApplication.instance.resources.displayMetrics.density

                    val border = if (set.settings.style.isEnable) {
                        val border = ScatterDataSet(entries, set.label + "_border")
                        border.color = set.settings.style.color
                        border.setDrawValues(false)
                        border.setScatterShape(set.settings.scatterShape ?: ScatterChart.ScatterShape.CIRCLE);
                        // The border marker is larger by style.size before the density factor is
                        // applied, for example (4 + 2) × 2.0 = 12.
                        border.scatterShapeSize =
                            (set.barWidth + set.settings.style.size) * MyApplication.instance.resources.displayMetrics.density
                        border;
                    } else null;

                    // The list order is value-text set, then border, then plain marker, so the
                    // plain marker is drawn last and ends up on top. The value-text set is a
                    // size-6 marker that shows formatted values, and it is added only when both
                    // the value style and the border style are enabled.
                    mutableListOf<ScatterDataSet>().apply {
                        if (set.settings.valueStyle.isEnable) {
                            val valueItem = ScatterDataSet(entries, set.label)
                            valueItem.color = set.settings.color
                            valueItem.setDrawValues(true)
                            valueItem.valueTextSize = set.settings.valueStyle.size
                            valueItem.valueFormatter = set.settings.valueStyle.axisDependency
                            valueItem.setScatterShape(set.settings.scatterShape ?: ScatterChart.ScatterShape.CIRCLE);
                            valueItem.scatterShapeSize = 6f

                            valueItem.valueTextColor = set.settings.valueStyle.color
                            valueItem.valueTextSize = set.settings.valueStyle.size
                            set.settings.valueStyle.axisDependency?.let { valueItem.valueFormatter = it }
                            if (border != null) {
                                add(valueItem)
                            }
                        }
                        if (border != null) {
                            add(border)
                        }
                        add(dataset)
                    }
                }.flatten();
                // CombinedData keeps line data and scatter data apart, so this does not replace
                // the LineData set above.
                lineDatas.setData(ScatterData(scatterLines));
            }

            // The diagonal runs from (0,0) to (max,max) and passes through the points whose scaled
            // x and y are equal. It is dashed gray with no circles or values and is appended to
            // the LineData already set.
            if (zoom) {
                val centerLineData = listOf(
                    Entry(0f, 0f),
                    Entry(max.toFloat(), max.toFloat())
                )
                val centerLine = LineDataSet(centerLineData, "center_line");
                centerLine.axisDependency = YAxis.AxisDependency.LEFT;
                centerLine.color = Color.GRAY;
                centerLine.lineWidth = 1f;
                centerLine.enableDashedLine(5f, 5f, 0f);
                centerLine.setDrawCircles(false);
                centerLine.setDrawValues(false);
                centerLine.fillAlpha = 65;
                centerLine.fillColor = ColorTemplate.getHoloBlue();
                lineDatas.getLineData().addDataSet(centerLine);
            }
            // notifyDataSetChanged lets the chart recalculate from the new data, and invalidate
            // then requests a redraw.
            chart.setData(lineDatas);
            chart.notifyDataSetChanged();
            chart.invalidate();
        }
    }

    /**
     * Defaults for a fixed, non-interactive chart; the granularity values here are overridden by
     * setXAxisSetting and setYAxisSetting once data is set.
     */
    init {
        legend.isEnabled = false;
        description.isEnabled = false;

        // キャンバスのタッチを無効に
        setDrawGridBackground(false)
        setTouchEnabled(false)

        // タッチの感度
        setMaxHighlightDistance(50f)

        // 座標のドラッグ移動を無効に
        isDragEnabled = false

        //ピンチズーム無効化
        setScaleEnabled(false);
        setMaxVisibleValueCount(200);
        setPinchZoom(false)

        extraBottomOffset = 0f
        extraLeftOffset =  0f
        extraRightOffset =  22f
        extraTopOffset =  22f

        setNoDataText("")

        axisLeft.apply {
            textColor = Color.GRAY
            setGranularityEnabled(true)
            granularity = 50f
        }

        axisRight.apply {
            setGranularityEnabled(true)
            granularity = 25f
            enableGridDashedLine(5f, 5f, 0f)
            setDrawLabels(false)
        }

        xAxis.apply {
            textColor = Color.GRAY
            position = XAxis.XAxisPosition.BOTTOM
            setGranularityEnabled(true)
            granularity = 50f
        }

        // Lines are drawn before scatter markers, so the markers appear above the line sets.
        drawOrder = arrayOf(
            DrawOrder.LINE,
            DrawOrder.SCATTER
        );
    }

    /**
     * Fixes the x range to 0..max+0.01 (0..1000.01 for max 1000), sets a minimum label spacing of
     * two quarters (500) with the config's formatter, and adds dashed guides at one and three
     * quarters (250 and 750).
     */
    private fun setXAxisSetting(xAxis: DistributionConfig) {
        // Draw Label.
        this.xAxis.apply {
            textColor = Color.GRAY
            position = XAxis.XAxisPosition.BOTTOM

            axisMinimum = 0f
            axisMaximum = xAxis.initialValue.toFloat() + 0.01f
            setGranularityEnabled(true)
            granularity = xAxis.animationDuration.toFloat() * 2
            valueFormatter = xAxis.data
        }

        val line1 = LimitLine(xAxis.animationDuration.toFloat()).apply {
            lineColor = Color.GRAY
            enableDashedLine(5f, 5f, 0f)
        }
        // addLimitLine appends to the axis's list, so each call adds another pair to any lines
        // already there.
        getXAxis().addLimitLine(line1);

        val line2 = LimitLine(xAxis.animationDuration.toFloat()*3).apply {
            lineColor = Color.GRAY
            enableDashedLine(5f, 5f, 0f)
        }
        getXAxis().addLimitLine(line2);
    }

    /**
     * The left axis gets labels at least half the range apart (500 for max 1000) through the
     * config's formatter. The unlabeled right axis draws a dashed grid every quarter (250), so
     * there are more gridlines than labels.
     */
    private fun setYAxisSetting(yAxis: DistributionConfig) {
        // Draw Label
        axisLeft.apply {
            // Granularity was enabled for this axis in init, so the value set here takes effect.
            axisMinimum = 0f
            axisMaximum = (yAxis.initialValue.toFloat() + 0.01f)
            granularity = yAxis.animationDuration.toFloat() * 2
            valueFormatter = yAxis.data
        }.also {
            Timber.d("x:graph(range:${it.axisMinimum}-${it.axisMaximum}, granularity:${it.granularity}, labelCount:${it.labelCount})")
        };
        axisRight.run {
            axisMinimum = 0f
            axisMaximum = (yAxis.initialValue.toFloat() + 0.01f)
            setGranularityEnabled(true)
            granularity = yAxis.animationDuration.toFloat()
            enableGridDashedLine(5f, 5f, 0f)
            setDrawLabels(false)
        };
    }

    /**
     * The base drawing runs first; when data is present, the renderer then paints the datasets
     * again on top of what the base pass drew.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mData == null)
            return

        // Draw the chart
        mRenderer.drawData(canvas)

    }

}
