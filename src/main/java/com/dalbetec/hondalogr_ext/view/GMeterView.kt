/*
 * Hosts a G-meter header whose ball plots lateral and longitudinal G on a circular dial.
 * Construction reads a dial drawable and a mode index from styled attributes and a maximum scale
 * from settings, then sets up labels per mode and posts setup runnables. Callers feed samples
 * through updateBall or updateBallWithTrajectory and then call invalidateBall; while ballView is
 * null these calls do nothing. GBallView maps each sample to pixels against maxScale, keeps a
 * current and a previous ball with timestamped trail points, and fades those points as they age.
 */
package com.dalbetec.hondalogr_ext.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import app.action.AttributeIds
import app.ui.binding.HeaderBinding
import app.ui.listeners.GMeterLayoutRunnable
import app.ui.listeners.GMeterSetupRunnable
import app.location.SettingsStore
import app.model.PreferenceKey
import app.model.ScaleOption

import jp.co.honda.logr2.R

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

@SuppressLint("Recycle")
class GMeterView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The G value drawn at the dial's rim; larger readings are pinned to the rim.
     */
    private val maxScale: Double
    @JvmField var mode: MeterMode = MeterMode.NORMAL
    @JvmField var ballView: GBallView? = null
    @JvmField var onReadyToDraw: (() -> Unit)? = null

    /**
     * Sets the callback run when the view has its size and is ready to draw.
     */
    fun setOnReadyToDraw(callback: () -> Unit) {
        onReadyToDraw = callback
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, AttributeIds.TEXT_ATTRS)
        val srcResId = typedArray.getResourceId(0, R.drawable.gmeter_xl)
        val modeIndex = typedArray.getInt(1, DEFAULT_INDEX)
        typedArray.recycle()
        // An index outside the enum falls back to NORMAL instead of throwing.
        mode = MeterMode.values().getOrElse(modeIndex) { MeterMode.NORMAL }
        val preferenceManager = SettingsStore()
        val maxScaleValue = preferenceManager.getInt(PreferenceKey.GMETER_MAX_SCALE)
        // A stored id that matches no ScaleOption falls back to SCALE_01.
        maxScale = ScaleOption.values().firstOrNull { it.id == maxScaleValue }?.scale ?: ScaleOption.SCALE_01.scale
        val binding = HeaderBinding.inflate(LayoutInflater.from(context), this)
        // モードごとの目盛り表示・レイアウト設定
        when (mode) {
            MeterMode.NORMAL -> {
                binding.titleText.text = context.getString(R.string.g_meter_max_scale, "%.1f".format(maxScale))
                binding.subtitleText.visibility = View.INVISIBLE
                binding.divider2.visibility = View.INVISIBLE
            }
            MeterMode.VS -> {
                binding.titleText.text = context.getString(R.string.g_meter_max_scale, "%.1f".format(maxScale))
                binding.subtitleText.text = context.getString(R.string.g_meter_max_scale, "%.1f".format(maxScale))
                binding.divider1.setBackgroundColor(context.getColor(R.color.vs_mode_source))
                binding.divider2.setBackgroundColor(context.getColor(R.color.vs_mode_target))
            }
            MeterMode.MOVIE_MIXED -> {
                binding.titleText.text = context.getString(R.string.g_meter_max_scale, "%.1f".format(maxScale))
                binding.subtitleText.visibility = View.INVISIBLE
                binding.divider2.visibility = View.INVISIBLE
                binding.guideline1.setGuidelinePercent(0.05f)
                binding.guideline2.setGuidelinePercent(0.415f)
                binding.guideline3.setGuidelinePercent(0.585f)
                // The asset typeface is loaded on each construction and applied to all five stats
                // and the title.
                val typeface = Typeface.createFromAsset(context.assets, "orbitron.ttf")
                binding.stat1.typeface = typeface
                binding.stat2.typeface = typeface
                binding.stat5.typeface = typeface
                binding.stat3.typeface = typeface
                binding.stat4.typeface = typeface
                binding.titleText.typeface = typeface
            }
        }
        binding.avatar.setImageDrawable(ResourcesCompat.getDrawable(resources, srcResId, null))
        // post queues both runnables on the UI thread, so they run after the constructor returns
        // rather than during inflation.
        binding.card.post(GMeterSetupRunnable(binding, this, context))
        binding.apply { stat3.post(GMeterLayoutRunnable(this, this@GMeterView)) }
    }

    fun invalidateBall() {
        ballView?.invalidate()
    }

    fun clearTrajectories() {
        ballView?.run {
            currentBall?.trajectoryDataList?.clear()
            previousBall?.trajectoryDataList?.clear()
        }
    }

    fun updateBall(x: Double, y: Double, color: Int, timestamp: Long, isMixedActive: Boolean) {
        // ballCenter and ballSize are lazy and keep their first value, so the mapping must not run
        // before the view has a width.
        if (ballView?.width == 0) return
        ballView?.updateBall(x, y, color, -1, timestamp)
    }

    fun updateBallWithTrajectory(x: Double, y: Double, color: Int, timestamp: Long, time: Double, prevRotationY: Double, prevTrajectoryColor: Int, prevTrajectoryTimestamp: Long, isMixedActive: Boolean) {
        if (ballView?.width == 0) return
        ballView?.updateBall(x, y, color, color, timestamp)
        ballView?.run {
            // The previous ball is created on first use; its trail is trimmed against its own
            // timestamp, and its point is added without firing onPositionChanged.
            val prevBall = previousBall ?: GBallData().also { previousBall = it }
            trimTrajectory(prevBall, prevTrajectoryTimestamp)
            addTrajectoryPoint(prevBall, time, prevRotationY, prevTrajectoryColor, prevTrajectoryColor, prevTrajectoryTimestamp, false)
        }
    }

    /**
     * Declaration order matters: the mode attribute's integer is matched against the ordinal.
     */
    enum class MeterMode {
        NORMAL,
        VS,
        MOVIE_MIXED;

        companion object
    }

    inner class GBallView(
        context: Context,
        private val ballRadius: Float,
        private val trajectoryRadius: Float
    ) : View(context) {

        /**
         * Computed once on first access and never refreshed after a resize; a 400×300 view gives
         * center (200, 150) and ballSize 150 × 0.75 = 112.5.
         */
        private val ballCenter by lazy { width / 2f to height / 2f }
        private val ballSize by lazy { min(ballCenter.first, ballCenter.second) * 0.75f }
        var currentBall: GBallData? = null
        var previousBall: GBallData? = null

        @JvmField var onPositionChanged: ((x: Double, y: Double) -> Unit)? = null

        /**
         * Trails are drawn before balls so balls sit on top, and the current ball is drawn after
         * the previous one.
         */
        override fun onDraw(canvas: Canvas) {
            previousBall?.run {
                drawTrajectory(canvas, trajectoryDataList, trajectoryColor, time)
            }
            currentBall?.run {
                drawTrajectory(canvas, trajectoryDataList, trajectoryColor, time)
            }
            previousBall?.run {
                // A ring 1.2 times the ball radius, black when the trail is white and white
                // otherwise, keeps the ball visible against its trail.
                drawCircle(canvas, posX, posY, if (trajectoryColor == Color.WHITE) Color.BLACK else Color.WHITE, ballRadius * 1.2f)
                drawCircle(canvas, posX, posY, color, ballRadius)
            }
            currentBall?.run {
                drawCircle(canvas, posX, posY, if (trajectoryColor == Color.WHITE) Color.BLACK else Color.WHITE, ballRadius * 1.2f)
                drawCircle(canvas, posX, posY, color, ballRadius)
            }
        }

        fun updateBall(x: Double, y: Double, color: Int, trajectoryColor: Int, timestamp: Long) {
            // Creates the current ball on first use, drops a stale trail, then records the new
            // point and notifies onPositionChanged.
            val ball = currentBall ?: GBallData().also {
                currentBall = it
            }
            trimTrajectory(ball, timestamp)
            addTrajectoryPoint(ball, x, y, color, trajectoryColor, timestamp, true)
        }

        fun addTrajectoryPoint(ball: GBallData, x: Double, y: Double, color: Int, trajectoryColor: Int, timestamp: Long, notifyPositionChanged: Boolean) {
            // 小数点2位以下は切り捨て
            val x = ((x * 100).toInt().toDouble() / 100)
            // toInt truncates toward zero, so 0.456 becomes 0.45 and -0.456 becomes -0.45.
            val y = ((y * 100).toInt().toDouble() / 100)
            if (notifyPositionChanged) {
                onPositionChanged?.invoke(x, y)
            }

            // Arguments are swapped relative to the usual atan2(y, x), so sin(rad) is x/r and
            // cos(rad) is y/r, the unit direction of the sample.
            val rad = atan2(x, y)
            // Squares are compared to avoid a square root; a sample exactly on the rim still
            // counts as in range.
            val outOfRange = (x * x + y * y) > (maxScale * maxScale)
            val posX = ballSize * if (outOfRange) sin(rad) else (x / maxScale)
            val posY = ballSize * if (outOfRange) cos(rad) else (y / maxScale)
            // Subtracting from the center puts positive x left and positive y up: with center
            // (200, 150), ballSize 112.5 and maxScale 1.0, x = 0.5 gives ballX 143.75, and x =
            // 1.2, y = 0 is pinned to 87.5.
            val ballX = ballCenter.first - posX.toFloat()
            val ballY = ballCenter.second - posY.toFloat()

            ball.posX = ballX
            ball.posY = ballY
            ball.color = color
            ball.trajectoryColor = trajectoryColor
            ball.time = timestamp

            ball.trajectoryDataList.add(
                TrajectoryData(
                    ball.posX,
                    ball.posY,
                    timestamp
                )
            )
        }

        fun trimTrajectory(ball: GBallData, timestamp: Long) {
            if (ball.trajectoryDataList.isNotEmpty()) {
                // 時刻が前の点より戻った場合、または1秒より空いた場合は軌跡を削除する
                val timeDifference = timestamp - ball.trajectoryDataList.last().time
                if (timeDifference < 0 || timeDifference > 1000) {
                    ball.trajectoryDataList.clear()
                }
            }
        }

        private fun drawTrajectory(canvas: Canvas, dataList: MutableList<TrajectoryData>, trajectoryColor: Int, timestamp: Long) {
            if (dataList.isEmpty()) return

            // Walking from the end lets removeAt(i) run without shifting entries still to be
            // visited, and the oldest points are drawn last.
            for (i in dataList.size - 1 downTo 0) {
                val trajectory = dataList[i]
                // Opacity drops by 0.01 per 100 ms of age against the ball's latest time: 0 ms
                // gives alpha 1.0, 5000 ms gives 0.5, and 10000 ms or more removes the point.
                val timeFactor = (100f - (timestamp - trajectory.time) / 100f)
                val alpha = timeFactor / 100f
                if (alpha <= 0f) {
                    dataList.removeAt(i)
                } else {
                    // Only the RGB of trajectoryColor is kept; its own alpha is replaced by the
                    // age-based alpha.
                    val vColor = Color.valueOf(trajectoryColor)
                    drawCircle(canvas, trajectory.posX, trajectory.posY, Color.argb(alpha, vColor.red(), vColor.green(), vColor.blue()), trajectoryRadius)
                }
            }
        }

        private fun drawCircle(canvas: Canvas, centerX: Float, centerY: Float, newColor: Int, radius: Float) {
            canvas.drawCircle(centerX, centerY, radius, Paint().apply {
                color = newColor
                isAntiAlias = true
            })
        }
    }

    /**
     * posX and posY are view pixels, and time is the latest sample timestamp, used as "now" when
     * fading the trail.
     */
    data class GBallData(
        var posX: Float = 0f,
        var posY: Float = 0f,
        var color: Int = Color.YELLOW,
        var trajectoryColor: Int = Color.WHITE,
        var time: Long = 0,
        val trajectoryDataList: MutableList<TrajectoryData> = mutableListOf()
    )

    data class TrajectoryData(
        val posX: Float,
        val posY: Float,
        val time: Long
    )
}
