/*
 * Shows a five-axis score radar with touch, legend and description turned off. The constructor
 * runs initChart, which sets the web colors and then calls configureAxes. setScoreData calls
 * configureAxes again, so the labels are re-read from resources on every data load, and then swaps
 * in the new RadarData.
 */
package com.dalbetec.hondalogr_ext.custom

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.util.AttributeSet
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.formatter.ValueFormatter
import jp.co.honda.logr2.R

// カスタムレーダチャート
open class RadarScoreChart : RadarChart {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initChart()
    }

    fun initChart() {
        // タッチを無効化
        setTouchEnabled(false)

        description.isEnabled = false

        // 凡例を非表示
        legend.isEnabled = false

        setWebColor(Color.GRAY)
        setWebColorInner(Color.GRAY)
        webLineWidth = 0f
        webLineWidthInner = 0.5f

        val matrix = Matrix()
        matrix.setScale(1.0f, 1.0f)

        configureAxes()
    }

    fun configureAxes() {
        xAxis.apply {
            axisMaximum = 5f
            axisMinimum = 0f
            granularity = 1f
            textSize = 10f
            textColor = Color.WHITE
            valueFormatter = object : ValueFormatter() {
                private val labels = arrayOf(
                    context.getString(R.string.lapDetail_003_005),
                    context.getString(R.string.lapDetail_003_009),
                    context.getString(R.string.lapDetail_003_008),
                    context.getString(R.string.lapDetail_003_007),
                    context.getString(R.string.lapDetail_003_006)
                )

                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    // The axis position wraps by five, so position 5 shows the same label as
                    // position 0.
                    return labels[value.toInt() % labels.size]
                }
            }
        }

        // The radial scale runs from 0 to 6 with labels hidden and a minimum step of 2.
        yAxis.apply {
            textSize = 10f
            // 初期状態では不要な表示を削除
            setDrawLabels(false)
            granularity = 2f

            axisMinimum = 0f
            axisMaximum = 6f
        }
    }

    fun setScoreData(scoreData: RadarData, animate: Boolean) {
        // 各種ラベル文字列を再読み込み
        configureAxes()

        // With animate, the radial maximum drops from the 6 set by configureAxes to 5.
        if(animate) {
            // Y軸を設定
            yAxis.apply {
                setAxisMaximum(5f)
            }
        }

        // ビューを消す
        (data as RadarData?)?.clearValues()
        invalidate()

        // データの設定
        data = scoreData
        // Makes the chart recalculate from scoreData, so the next draw uses it.
        notifyDataSetChanged()
    }
}
