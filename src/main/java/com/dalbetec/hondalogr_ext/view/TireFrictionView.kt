/*
 * Shows one tire's friction reading as a tip point and a circle inside a card overlay. The
 * constructor reads the tire position from XML attributes, inflates the layout, labels the scale
 * on the left or right side for that position, and posts a setup runnable to the container. A
 * caller then passes readings to updateTip, which clamps and scales them into a DrawerData on the
 * IndicatorView and invalidates it so onDraw paints them. IndicatorView caches its center and
 * radius on first access, so they must not be read before the view has a size.
 */
package com.dalbetec.hondalogr_ext.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.CardOverlayBinding
import app.ui.listeners.TireFrictionSetupRunnable
import jp.co.honda.logr2.R
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

@SuppressLint("Recycle")
class TireFrictionView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    private val binding: CardOverlayBinding
    @JvmField val position: TirePosition
    /**
     * Nothing in this class assigns tipView or circleView; until tipView is set, updateTip only
     * changes the icon visibility.
     */
    @JvmField var tipView: IndicatorView? = null
    @JvmField var circleView: CircleView? = null

    @JvmField var onReadyToDraw: (() -> Unit)? = null

    /**
     * Sets the callback run when the view has its size and is ready to draw.
     */
    fun setOnReadyToDraw(callback: () -> Unit) {
        onReadyToDraw = callback
    }

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TireFrictionView)
        val isEnabled = typedArray.getBoolean(0, true)
        // The default of -1 matches no ordinal, so a missing attribute falls back to FRONT_LEFT
        // below.
        val positionNo = typedArray.getInt(1, -1)
        typedArray.recycle()
        // The attribute value is taken as an enum ordinal: 0 to 3 in declaration order, with
        // anything else falling back to FRONT_LEFT.
        position = TirePosition.values().firstOrNull {
            it.ordinal == positionNo
        } ?: TirePosition.FRONT_LEFT

        val view = LayoutInflater.from(context).inflate(R.layout.view_tire_friction, this) as ConstraintLayout
        binding = CardOverlayBinding.bind(view)

        if (isEnabled) {
            when (position) {
                // 位置に応じて左右どちらかの目盛りを表示する
                TirePosition.FRONT_LEFT, TirePosition.REAR_LEFT -> {
                    binding.separator.visibility = View.VISIBLE
                    binding.subtitleText.visibility = View.VISIBLE
                    // The label is maxScale divided by 1000 and truncated, so front tires show "9"
                    // from 9000.0 and rear tires show "6" from 6000.0.
                    binding.subtitleText.text = context.getString(
                        R.string.tire_friction_max_scale, (position.maxScale / 1000).toInt().toString()
                    )
                }
                TirePosition.FRONT_RIGHT, TirePosition.REAR_RIGHT -> {
                    binding.divider.visibility = View.VISIBLE
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = context.getString(
                        R.string.tire_friction_max_scale, (position.maxScale / 1000).toInt().toString()
                    )
                }
            }
        }
        // post queues the runnable on the UI thread, so it runs after this constructor instead of
        // inside it.
        binding.container.post(TireFrictionSetupRunnable(binding, this, context))
    }

    fun updateTip(
        x: Double, y: Double, radius: Double, iconState: Int, circleColor: Int, edgeColor: Int
    ) {
        // サイズが確定する前は描画しない
        if (tipView != null && tipView!!.width == 0) return
        binding.icon.visibility = if (iconState == 1) View.VISIBLE else View.INVISIBLE
        tipView?.also {
            val minPosition = position.minScale
            val maxPosition = position.maxScale
            // Clamping to the symmetric scale keeps each factor in [-1, 1], so the tip never
            // leaves the drawing radius.
            val newX = when {
                x < minPosition -> minPosition
                x > maxPosition -> maxPosition
                else -> x
            }
            val xFactor = newX / maxPosition
            val newY = when {
                y < minPosition -> minPosition
                y > maxPosition -> maxPosition
                else -> y
            }
            val yFactor = newY / maxPosition
            // The angle uses the raw x and y, so the direction is kept even when a value was
            // clamped.
            val angle = atan2(y, x)
            // Example for a front tire with x = 4500 and y = 0: xFactor is 0.5 and the angle is 0,
            // so tipX is center.x minus half the radius. Positive x moves the tip left and
            // positive y moves it down.
            val tipX = (it.center.first - abs(xFactor) * it.radius * cos(angle)).toFloat()
            val tipY = (it.center.second + abs(yFactor) * it.radius * sin(angle)).toFloat()
            // 摩擦円のG値
            val gxy = radius
            // 限界値のG値
            val flat = maxPosition
            // The circle radius scales the pixel radius by radius / maxScale; for example, 4500 on
            // a front tire gives half of the drawing radius.
            val cr = (it.radius * gxy / flat).toFloat()
            it.data = DrawerData(
                posX = tipX,
                posY = tipY,
                // 円の半径は描画領域の半径を超えないようにする
                circleRadius = if (cr > it.radius) it.radius else cr,
                circleColor = circleColor,
                edgeColor = edgeColor
            )
        }

        // The redraw is requested even when data was not replaced, and it does nothing while
        // tipView is null.
        tipView?.invalidate()
    }

    /**
     * Positions and circleRadius are pixels in the indicator view's own coordinates, and the
     * colors are ARGB ints.
     */
    data class DrawerData(
        val posX: Float,
        val posY: Float,
        val circleRadius: Float,
        val circleColor: Int,
        val edgeColor: Int,
    )

    inner class IndicatorView(
        context: Context, private val tipCircleRadius: Float, private val circleEdgeWidth: Float,
        private val lineWidth: Float
    ) : View(context) {
        val center by lazy { width / 2f to height / 2f }
        /**
         * The stroke width is subtracted so that a full-size circle's edge stays inside the view.
         */
        val radius by lazy { minOf(center.first, center.second) - circleEdgeWidth }

        var data: DrawerData? = null

        @SuppressLint("DrawAllocation")
        override fun onDraw(canvas: Canvas) {
            if (data == null) return
            // 円（の背景）を描画する
            Paint().also {
                it.color = data!!.circleColor
                it.isAntiAlias = true
                canvas.drawCircle(center.first, center.second, data!!.circleRadius, it)
            }
            // 円を描画する
            Paint().also {
                it.style = Paint.Style.STROKE
                it.color = data!!.edgeColor
                it.strokeWidth = circleEdgeWidth
                it.isAntiAlias = true
                canvas.drawCircle(center.first, center.second, data!!.circleRadius, it)
            }
            // 線を描画する
            Paint().also {
                it.color = ResourcesCompat.getColor(resources, R.color.tire_friction_line_color, null)
                it.strokeWidth = lineWidth
                it.isAntiAlias = true
                canvas.drawLine(
                    center.first,
                    center.second,
                    data!!.posX,
                    data!!.posY,
                    it
                )
            }
            // 先っぽの円を描画する
            Paint().also {
                it.color = ResourcesCompat.getColor(resources, R.color.tire_friction_tip_color, null)
                it.isAntiAlias = true
                canvas.drawCircle(
                    data!!.posX,
                    data!!.posY,
                    tipCircleRadius,
                    it
                )
            }
        }
    }

    /**
     * Draws only the filled and stroked circle from its data, with no line or tip; it keeps the
     * same lazy center and radius rule as IndicatorView.
     */
    inner class CircleView(
        context: Context, private val circleEdgeWidth: Float,
    ) : View(context) {
        val center by lazy { width / 2f to height / 2f }
        val radius by lazy { minOf(center.first, center.second) - circleEdgeWidth }

        var data: DrawerData? = null

        @SuppressLint("DrawAllocation")
        override fun onDraw(canvas: Canvas) {
            if (data == null) return
            // 円（の背景）を描画する
            Paint().also {
                it.color = data!!.circleColor
                it.isAntiAlias = true
                canvas.drawCircle(center.first, center.second, data!!.circleRadius, it)
            }
            // 円を描画する
            Paint().also {
                it.style = Paint.Style.STROKE
                it.color = data!!.edgeColor
                it.strokeWidth = circleEdgeWidth
                it.isAntiAlias = true
                canvas.drawCircle(center.first, center.second, data!!.circleRadius, it)
            }
        }
    }

    /**
     * minScale and maxScale bound the clamping in updateTip, and maxScale also sets the scale
     * label and the circle radius.
     */
    enum class TirePosition(val minScale: Double, val maxScale: Double, val flatG: Double) {
        FRONT_LEFT(-9000.0, 9000.0, 4300.0),
        FRONT_RIGHT(-9000.0, 9000.0, 4300.0),
        REAR_LEFT(-6000.0, 6000.0, 2600.0),
        REAR_RIGHT(-6000.0, 6000.0, 2600.0);

        companion object
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
