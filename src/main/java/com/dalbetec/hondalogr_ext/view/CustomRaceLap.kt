/*
 * Draws a lap route from latitude and longitude points as a chain of stroked path pieces, coloured
 * from the brake and accelerator values at matching indexes. onSizeChanged sets the margin, the
 * drawing area and the stroke width, then calls recalculateScale. That method fits the points'
 * bounding box into the area, narrowing longitude by the cosine of latitude, and centres it. After
 * points is set, recalculateScale must be called again before drawing uses the new bounds. Both
 * value lists need an entry at every index before the last point.
 */
package com.dalbetec.hondalogr_ext.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.data.prefs.LapItem
import app.location.MapBoxRGB as RgbColor
import kotlin.math.cos

class CustomRaceLap(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {
    // Canvasサイズ（widthFull, heightFull）
    private var widthFull = 0f
    /**
     * The view height minus a margin at the top and the bottom.
     */
    private var heightFull = 0f

    // Canvasの余白
    private var marginFull = 0f

    // データの最小値
    private var minX = 0.0
    /**
     * The smallest latitude, which is the route's bottom edge on screen.
     */
    private var minY = 0.0

    // スケールとオフセット
    private var scale = 0.0
    /**
     * Centring offsets in pixels, with the margin already folded in.
     */
    private var offsetX = 0f
    private var offsetY = 0f

    // データ点
    var points: List<LapItem>? = null

    // 描画用ペイント
    private var paint = Paint()

    /**
     * Indexed in parallel with points, and both lists are read at index-2 and index-1 while
     * drawing.
     */
    var routeBrakeList = ArrayList<Int>()
    var routeAccelPedalList = ArrayList<Int>()

    init {
        // アンチエイリアスとスタイル設定
        paint.style = Paint.Style.STROKE

        paint.isAntiAlias = true

    }

    /**
     * データ点群をスクリーン座標に変換
     */
    fun toScreenX(x: Double, y: Double): Float {
        // Narrows longitude by the cosine of this point's own latitude. For example, 0.01 degrees
        // past minX at scale 42000 and latitude 0 gives 420 px plus offsetX.
        return ((x - minX) * scale * cos(y * Math.PI / 180)).toFloat() + offsetX
    }

    /**
     * データ点群をスクリーン座標に変換
     */
    fun toScreenY(y: Double): Float {
        // Y is flipped so higher latitudes sit higher on screen, and minY maps to heightFull -
        // offsetY.
        return heightFull - ((y - minY) * scale).toFloat() - offsetY
    }

    fun colorFor(brake: Int, accel: Int): RgbColor {
        // Any nonzero brake value picks the brake palette, whatever the accelerator reads.
        return if (brake == 0) {
            // ──────────────── アクセル全開度 ────────────────
            when (accel) {
                // 80以上
                in 80..Int.MAX_VALUE -> RgbColor(40.0, 172.0, 36.0)   // 緑

                // 40 – 79
                in 40 until 80 -> RgbColor(0.0, 204.0, 0.0)     // 緑

                // 1 – 39
                in 1 until 40  -> RgbColor(0.5 * 255, 0.9 * 255, 0.0)   // 黄緑

                // 0（= 非加速: 0以下も含む）
                else          -> RgbColor(255.0, 255.0, 84.0)           // 黄色
            }
        } else {
            // ──────────────── ブレーキ圧 ────────────────
            when (brake) {
                // 6000以上
                in 6000..Int.MAX_VALUE  -> RgbColor(234.0, 51.0, 35.0) // 赤寄り

                // 2500 – 5999
                in 2500 until 6000      -> RgbColor(1.0 * 255,   0.25 * 255,  0.0) // オレンジ

                // 1001 – 2499
                in 1001 until 2500      -> RgbColor(1.0 * 255,   0.50 * 255,  0.0) // オレンジ

                // 1000以下
                else                   -> RgbColor(255.0, 255.0, 84.0) // 黄色寄り
            }
        }
    }

    /**
     * Each channel is truncated, so 0.9 * 255 = 229.5 becomes 229.
     */
    fun toColorInt(c: RgbColor): Int {
        return Color.rgb(
            c.red.toInt(),
            c.green.toInt(),
            c.blue.toInt()
        )
    }

    /**
     * データ点群やサイズ変更時に呼び出し、スケールとオフセットを再計算
     */
    fun recalculateScale() {
        // Does nothing while points is null. An empty list makes minOf throw, so points must hold
        // at least one item.
        points?.let { pts ->
            // XYの最小・最大を算出
            minY = pts.minOf { it.latitude }
            minX = pts.minOf { it.longitude }
            val maxX = pts.maxOf { it.longitude }
            val maxY  = pts.maxOf { it.latitude }
            // The longitude span narrowed by the cosine of the lowest latitude, in the same degree
            // units as dataH.
            val dataW = (maxX - minX) * cos(minY * Math.PI / 180)
            val dataH = maxY - minY

            // 画面サイズに合わせたスケール
            val scaleX = widthFull / dataW
            // If every latitude is equal, dataH is 0 and this divides to Infinity, so minOf then
            // takes scaleX.
            val scaleY = heightFull / dataH
            // The smaller of the two scales is used, so the route fits both width and height. For
            // example, dataW 0.02 on an 840 px width gives scale 42000, so dataH 0.01 spans 420
            // px when the height allows it.
            scale = minOf(scaleX, scaleY)

            // センタリング用オフセット
            offsetY = (heightFull - dataH * scale).toFloat() / 2 - marginFull
            // offsetY subtracts the margin because toScreenY subtracts offsetY from heightFull, so
            // both axes end up centred in the full view.
            offsetX = (widthFull - dataW * scale).toFloat() / 2 + marginFull

            invalidate() // 再描画
        }
    }

    /**
     * 描画処理
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        points?.forEachIndexed { index, _ ->
            val x = toScreenX(points?.get(index)?.longitude!!,points?.get(index)?.latitude!!)
            val y = toScreenY(points?.get(index)?.latitude!!)

            // Each step from the third point on strokes the line through points index-2, index-1
            // and index, so neighbouring paths overlap on one segment.
            if (index >1) {
                val centerX1 = toScreenX(points?.get(index-1)?.longitude!!,points?.get(index-1)?.latitude!!)
                val centerY1 = toScreenY(points?.get(index-1)?.latitude!!)
                val centerX2 = toScreenX(points?.get(index-2)?.longitude!!,points?.get(index-2)?.latitude!!)
                val centerY2 = toScreenY(points?.get(index-2)?.latitude!!)
                // The paint style is STROKE, so this path is drawn as two line segments, not a
                // filled shape.
                val path = Path()
                path.moveTo(centerX2,centerY2)  // 三角形の頂点1に移動
                path.lineTo(centerX1,centerY1)  // 頂点2へ線を引く
                path.lineTo(x, y)  // 頂点3に線を引く

                val colorStart = colorFor(routeBrakeList[index-2],routeAccelPedalList[index-2])
                val colorEnd = colorFor(routeBrakeList[index-1],routeAccelPedalList[index-1])

                // Both gradient stops share one colour, so each shader is a flat colour taken from
                // one earlier point.
                val start = LinearGradient(centerX2,centerY2,centerX1,centerY1,toColorInt(colorStart),toColorInt(colorStart), Shader.TileMode.CLAMP)
                val end = LinearGradient(centerX1,centerX2,x,y,toColorInt(colorEnd),toColorInt(colorEnd), Shader.TileMode.CLAMP)

                paint.shader = ComposeShader(start,end, PorterDuff.Mode.SRC_OVER)

                // 三角形を描画
                canvas?.drawPath(path, paint)
            }
        }
    }

    /**
     * サイズ変更時にスケール再計算
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // For a 1000 by 600 view, the margin is 80, widthFull is 840, heightFull is 440 and the
        // stroke is 40 px.
        super.onSizeChanged(w, h, oldw, oldh)
        // 各サイズを更新
        marginFull = w / 12.5f
        widthFull = w - marginFull * 2
        heightFull = h - marginFull * 2
        // 線幅を余白の半分に設定
        paint.strokeWidth = marginFull / 2
        // スケール再計算
        recalculateScale()
    }

}
