// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: the content area of a chart and its zoom/pan matrix, kept within the scale limits.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class ViewPortHandler {
    protected final Matrix mMatrixTouch = new Matrix();
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth;
    protected float mChartHeight;
    private float minScaleX = 1f;
    private float maxScaleX = Float.MAX_VALUE;
    private float minScaleY = 1f;
    private float maxScaleY = Float.MAX_VALUE;
    private final float[] values = new float[9];

    public void setChartDimens(float width, float height) {
        float left = offsetLeft(), top = offsetTop(), right = offsetRight(), bottom = offsetBottom();
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(left, top, right, bottom);
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public float offsetLeft() {
        return mContentRect.left;
    }

    public float offsetRight() {
        return mChartWidth - mContentRect.right;
    }

    public float offsetTop() {
        return mContentRect.top;
    }

    public float offsetBottom() {
        return mChartHeight - mContentRect.bottom;
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public MPPointF getContentCenter() {
        return MPPointF.getInstance(mContentRect.centerX(), mContentRect.centerY());
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public float getChartHeight() {
        return mChartHeight;
    }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    public float getScaleX() {
        mMatrixTouch.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getScaleY() {
        mMatrixTouch.getValues(values);
        return values[Matrix.MSCALE_Y];
    }

    public float getTransX() {
        mMatrixTouch.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    public float getTransY() {
        mMatrixTouch.getValues(values);
        return values[Matrix.MTRANS_Y];
    }

    public void setMinimumScaleX(float scale) {
        minScaleX = Math.max(1f, scale);
        refresh(mMatrixTouch);
    }

    public void setMaximumScaleX(float scale) {
        maxScaleX = scale == 0f ? Float.MAX_VALUE : scale;
        refresh(mMatrixTouch);
    }

    public void setMinimumScaleY(float scale) {
        minScaleY = Math.max(1f, scale);
        refresh(mMatrixTouch);
    }

    public void setMaximumScaleY(float scale) {
        maxScaleY = scale == 0f ? Float.MAX_VALUE : scale;
        refresh(mMatrixTouch);
    }

    /** Scales by (scaleX, scaleY) around the pixel (x, y). */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // Applies the zoom at once here; the library's zoom only returns the new matrix and leaves
        // applying it to refresh.
        Matrix matrix = new Matrix(mMatrixTouch);
        matrix.postScale(scaleX, scaleY, x - mContentRect.left, y - mContentRect.bottom);
        refresh(matrix);
    }

    public void translate(float dx, float dy) {
        Matrix matrix = new Matrix(mMatrixTouch);
        matrix.postTranslate(dx, dy);
        refresh(matrix);
    }

    /** Moves the view so that the pixel (x, y) comes to the top left corner of the content. */
    public void centerViewPort(float x, float y) {
        translate(-(x - mContentRect.left), -(y - mContentRect.top));
    }

    public void fitScreen() {
        refresh(new Matrix());
    }

    /** Takes [matrix] as the new zoom/pan, held within the scale limits and the content. */
    public Matrix refresh(Matrix matrix) {
        // Unlike the library's refresh, no view is invalidated and the passed matrix is not
        // updated with the limited values.
        if (matrix != mMatrixTouch) {
            mMatrixTouch.set(matrix);
        }
        mMatrixTouch.getValues(values);
        float scaleX = Math.min(Math.max(minScaleX, values[Matrix.MSCALE_X]), maxScaleX);
        float scaleY = Math.min(Math.max(minScaleY, values[Matrix.MSCALE_Y]), maxScaleY);
        float maxTransX = -mContentRect.width() * (scaleX - 1f);
        float maxTransY = mContentRect.height() * (scaleY - 1f);
        values[Matrix.MSCALE_X] = scaleX;
        values[Matrix.MSCALE_Y] = scaleY;
        // Pan is held to the content with no drag offset here; the library widens these limits by
        // its drag offsets.
        values[Matrix.MTRANS_X] = Math.min(Math.max(values[Matrix.MTRANS_X], maxTransX), 0f);
        values[Matrix.MTRANS_Y] = Math.max(Math.min(values[Matrix.MTRANS_Y], maxTransY), 0f);
        mMatrixTouch.setValues(values);
        return mMatrixTouch;
    }
}
