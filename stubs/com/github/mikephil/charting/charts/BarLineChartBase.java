// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: a chart on x/y axes: it sizes the content to leave room for the axis labels, maps values to
// pixels through one transformer per y axis, keeps the zoom and drag settings, and draws grid,
// limit lines, data and axis labels in that order.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected final YAxisRenderer mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
    protected final YAxisRenderer mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    protected final Paint mGridBackgroundPaint = new Paint();
    protected boolean mDrawGridBackground;
    protected boolean mPinchZoomEnabled;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDragXEnabled = true;
    protected boolean mDragYEnabled = true;
    protected int mMaxVisibleCount = 100;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mChartTouchListener = new BarLineChartTouchListener(this);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        // Unlike MPAndroidChart, this stub initialises no renderer buffers and computes no legend
        // before recalculating offsets.
        mData.notifyDataChanged();
        if (mData.getEntryCount() > 0) {
            mXAxis.calculate(mData.getXMin(), mData.getXMax());
            mXAxis.computeEntries();
            mAxisRendererLeft.computeAxis(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
            mAxisRendererRight.computeAxis(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
        } else {
            if (mXAxis.isAxisMinCustom() && mXAxis.isAxisMaxCustom()) {
                mXAxis.computeEntries();
            }
        }
        calculateOffsets();
    }

    @Override
    protected void calculateOffsets() {
        float left = getExtraLeftOffset();
        float top = getExtraTopOffset();
        float right = getExtraRightOffset();
        float bottom = getExtraBottomOffset();
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            left += mAxisRendererLeft.getLabelWidth();
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            right += mAxisRendererRight.getLabelWidth();
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float height = mXAxisRenderer.getLabelHeight();
            XAxis.XAxisPosition position = mXAxis.getPosition();
            if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += height;
            }
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                top += height;
            }
        }
        float min = Utils.convertDpToPixel(10f);
        // This stub uses a fixed minimum offset of 10 dp and reserves no room for a legend,
        // whereas MPAndroidChart defaults to 15 dp (see setMinOffset) and adds legend offsets
        // unless a custom viewport is set.
        mViewPortHandler.restrainViewPort(Math.max(min, left), Math.max(min, top), Math.max(min, right), Math.max(min, bottom));
        prepareMatrices();
    }

    protected void prepareMatrices() {
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixOffset();
        mRightAxisTransformer.prepareMatrixOffset();
        mViewPortHandler.refresh(mViewPortHandler.getMatrixTouch());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        // Unlike MPAndroidChart, this stub draws no axis lines, highlights, legend, description or
        // markers, and always draws grid lines before the data.
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        mXAxisRenderer.renderLimitLines(canvas);
        mAxisRendererLeft.renderLimitLines(canvas);
        mAxisRendererRight.renderLimitLines(canvas);
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            mRenderer.drawExtras(canvas);
            mRenderer.drawValues(canvas);
        }
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public XAxisRenderer getRendererXAxis() {
        return mXAxisRenderer;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundPaint.setColor(color);
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragXEnabled = enabled;
        mDragYEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragXEnabled || mDragYEnabled;
    }

    public boolean isDragXEnabled() {
        return mDragXEnabled;
    }

    public void setDragXEnabled(boolean enabled) {
        mDragXEnabled = enabled;
    }

    public boolean isDragYEnabled() {
        return mDragYEnabled;
    }

    public void setDragYEnabled(boolean enabled) {
        mDragYEnabled = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    /** Back to no zoom and no pan (within the minimum scales). */
    public void fitScreen() {
        mViewPortHandler.fitScreen();
        invalidate();
    }

    public void setScaleMinima(float scaleX, float scaleY) {
        mViewPortHandler.setMinimumScaleX(scaleX);
        mViewPortHandler.setMinimumScaleY(scaleY);
        invalidate();
    }

    /** Zooms by (scaleX, scaleY) around the pixel (x, y). */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // After zooming, MPAndroidChart also refreshes the touch matrix and recalculates the
        // offsets; this stub only passes the call to the viewport handler.
        mViewPortHandler.zoom(scaleX, scaleY, x, y);
        invalidate();
    }

    /** Moves the view so that xValue is at its left edge and yValue at its vertical centre. */
    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        // The move happens at once here, whereas MPAndroidChart queues it as a viewport job that
        // runs only once the chart has its size.
        float valuesInView = getAxis(axis).mAxisRange / mViewPortHandler.getScaleY();
        float[] pts = {xValue, yValue + valuesInView / 2f};
        getTransformer(axis).pointValuesToPixel(pts);
        mViewPortHandler.centerViewPort(pts[0], pts[1]);
        invalidate();
    }

    /** The zoom of the x axis (1 when not zoomed), as the library reports it. */
    @Override
    public float getScaleX() {
        return mViewPortHandler == null ? 1f : mViewPortHandler.getScaleX();
    }
}
