/*
 * Draws a car bitmap with its center on a settable point, turned by a settable angle, with its
 * height tied to the view width. onSizeChanged sets carSize from the width and redraws. onDraw
 * decodes, scales and rotates a fresh bitmap on every pass, and draws nothing until position is
 * set.
 */
package com.dalbetec.hondalogr_ext.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import jp.co.honda.logr2.R

class PositionCarView : View {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var position: PointF? = null
    var rotation: Float? = null
    var carSize: Float = 0f

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val position = this.position ?: return

        val carImage = BitmapFactory.decodeResource(resources, R.drawable.map_car)
        // The width keeps the image's aspect ratio: with carSize 80 and a 200x100 image, the
        // result is 160x80.
        val carResizedImage = Bitmap.createScaledBitmap(carImage, (carSize * carImage.width / carImage.height).toInt(), carSize.toInt(), true)
        val matrix = Matrix().apply { postRotate(rotation ?: 0f) }
        val rotatedImage = Bitmap.createBitmap(carResizedImage, 0, 0, carResizedImage.width, carResizedImage.height, matrix,true)

        // Subtracting half the rotated bitmap's size centers the car on the point, since rotation
        // can enlarge the bounds.
        canvas?.drawBitmap(rotatedImage, position.x - rotatedImage.width / 2, position.y - rotatedImage.height/ 2, Paint())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A 1000-pixel-wide view gives a carSize of 80.
        carSize = w.toFloat() / 12.5f
        invalidate()
    }
}
