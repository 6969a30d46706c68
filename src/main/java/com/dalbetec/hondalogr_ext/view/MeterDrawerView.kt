package com.dalbetec.hondalogr_ext.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Draws one stroked arc whose length is value/maxValue of sweepAngle.
 */
class MeterDrawerView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    // 描画パラメータ
    private var startAngle: Float = 0f
    private var sweepAngle: Float = 0f
    private var strokeWidth: Float = 0f
    private var top: Float = 0f
    private var bottom: Float = 0f
    private var left: Float = 0f
    private var right: Float = 0f

    // 現在値と上限
    var value: Int = 100
    var maxValue: Int = 100

    // 色
    private var color: Int = Color.WHITE

    /**
     * 描画パラメータを設定します。
     */
    fun configure(
        value: Int,
        color: Int,
        startAngle: Float,
        sweepAngle: Float,
        strokeWidth: Float,
        top: Float,
        bottom: Float,
        left: Float,
        right: Float
    ) {
        this.value = value
        // maxValue equals value after configure, so the arc covers the full sweepAngle until value
        // is changed on its own.
        this.maxValue = value
        this.color = color
        this.startAngle = startAngle
        this.sweepAngle = sweepAngle
        this.strokeWidth = strokeWidth
        this.top = top
        this.bottom = bottom
        this.left = left
        this.right = right
        configured = floatArrayOf()
    }

    /**
     * ストロークや座標を一律スケーリングします。
     */
    fun scaleStroke(factor: Float) {
        // Coordinates are scaled about the view origin, not the arc centre, and the angles are
        // left unchanged. Each call scales the configured box and stroke, so a later call follows
        // the meter's new size instead of compounding.
        if (configured.isEmpty()) configured = floatArrayOf(top, bottom, left, right, strokeWidth)
        top = configured[0] * factor
        bottom = configured[1] * factor
        left = configured[2] * factor
        right = configured[3] * factor
        strokeWidth = configured[4] * factor
        invalidate()
    }

    /** The box and stroke as configured, kept at the first scale after each configure. */
    private var configured = floatArrayOf()

    // パフォーマンスのため、毎回 Paint/RectF を生成せずフィールド化も可能
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // 背景を透明にクリア
        canvas.drawColor(Color.alpha(0))

        val p = Paint().apply {
            isAntiAlias = true
            // The qualified this@ is needed because inside apply the name strokeWidth refers to
            // the Paint's own property.
            strokeWidth = this@MeterDrawerView.strokeWidth
            style = Paint.Style.STROKE
        }

        // 割合に応じた sweep 角度
        val currentSweep = if (maxValue == 0) 0f else (value.toFloat() / maxValue) * sweepAngle

        p.color = color
        // The drawn length is value/maxValue of sweepAngle. For example, 40 of 100 over a 270°
        // sweep draws 108°.
        canvas.drawArc(
            RectF(left, top, right, bottom),
            startAngle,
            currentSweep,
            false,
            p
        )
    }
}
