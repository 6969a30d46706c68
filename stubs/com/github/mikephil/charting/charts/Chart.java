// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: the base of every chart view: it keeps the data, the x axis, legend, description, view
// port and gesture listener, and draws through its renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    protected DataRenderer mRenderer;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final XAxis mXAxis = new XAxis();
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected ChartTouchListener mChartTouchListener;
    protected OnChartGestureListener mGestureListener;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected float mMaxHighlightDistance = 500f;
    protected String mNoDataText = "No chart data available.";
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float extraLeft, extraTop, extraRight, extraBottom;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public T getData() {
        return mData;
    }

    /**
     * Unlike MPAndroidChart, this stub gives the data sets no default value formatter. Null data
     * still reaches notifyDataSetChanged and invalidate here, whereas the library returns right
     * after storing it.
     */
    public void setData(T data) {
        mData = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        notifyDataSetChanged();
        invalidate();
    }

    /** Forgets the data. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public void clearValues() {
        if (mData != null) {
            mData.clearValues();
        }
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** Recomputes ranges and layout after the data changed. */
    public abstract void notifyDataSetChanged();

    protected abstract void calculateOffsets();

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setMaxHighlightDistance(float dp) {
        mMaxHighlightDistance = Utils.convertDpToPixel(dp);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        setExtraLeftOffset(left);
        setExtraTopOffset(top);
        setExtraRightOffset(right);
        setExtraBottomOffset(bottom);
    }

    public float getExtraLeftOffset() {
        return extraLeft;
    }

    public void setExtraLeftOffset(float dp) {
        extraLeft = Utils.convertDpToPixel(dp);
    }

    public float getExtraTopOffset() {
        return extraTop;
    }

    public void setExtraTopOffset(float dp) {
        extraTop = Utils.convertDpToPixel(dp);
    }

    public float getExtraRightOffset() {
        return extraRight;
    }

    public void setExtraRightOffset(float dp) {
        extraRight = Utils.convertDpToPixel(dp);
    }

    public float getExtraBottomOffset() {
        return extraBottom;
    }

    public void setExtraBottomOffset(float dp) {
        extraBottom = Utils.convertDpToPixel(dp);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // MPAndroidChart passes the size to the view port only when both sides are between 1 and
        // 9999 pixels, but this stub passes any size, zero included.
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        notifyDataSetChanged();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(l, t, r, b);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mChartTouchListener == null || mData == null || !mTouchEnabled) {
            return super.onTouchEvent(event);
        }
        return mChartTouchListener.onTouch(this, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null && mNoDataText != null && !mNoDataText.isEmpty()) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
        }
    }
}
