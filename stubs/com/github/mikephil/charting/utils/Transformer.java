// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: turns chart values into pixels: value scale, then zoom/pan, then the content offset.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    protected final Matrix mMatrixValueToPx = new Matrix();
    protected final Matrix mMatrixOffset = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = deltaX != 0f ? mViewPortHandler.contentWidth() / deltaX : 1f;
        float scaleY = deltaY != 0f ? mViewPortHandler.contentHeight() / deltaY : 1f;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        mMatrixValueToPx.postScale(scaleX, -scaleY);
    }

    public void prepareMatrixOffset() {
        mMatrixOffset.reset();
        mMatrixOffset.postTranslate(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
    }

    /** Turns pairs of (x, y) values into pixels, in place. */
    public void pointValuesToPixel(float[] pts) {
        mMatrixValueToPx.mapPoints(pts);
        mViewPortHandler.getMatrixTouch().mapPoints(pts);
        mMatrixOffset.mapPoints(pts);
    }

    public MPPointF getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return MPPointF.getInstance(pts[0], pts[1]);
    }

    /** The values shown at the pixel (x, y). */
    public MPPointF getValuesByTouchPoint(float x, float y) {
        Matrix all = new Matrix(mMatrixValueToPx);
        all.postConcat(mViewPortHandler.getMatrixTouch());
        all.postConcat(mMatrixOffset);
        Matrix inverse = new Matrix();
        all.invert(inverse);
        float[] pts = {x, y};
        inverse.mapPoints(pts);
        return MPPointF.getInstance(pts[0], pts[1]);
    }
}
