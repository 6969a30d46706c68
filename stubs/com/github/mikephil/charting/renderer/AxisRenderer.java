// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: the paints and range work shared by the axis renderers.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Holds the axis, its transformer and four anti-aliased paints, three of them stroked;
 * applyLabelPaint and applyGridPaint load the label and grid paints from the axis settings.
 */
public abstract class AxisRenderer extends Renderer {
    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        this.mTrans = trans;
        this.mAxis = axis;
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Paint getPaintAxisLabels() {
        return mAxisLabelPaint;
    }

    public Transformer getTransformer() {
        return mTrans;
    }

    /** Takes the axis range from the data and works out which values get labels. */
    public void computeAxis(float min, float max) {
        mAxis.calculate(min, max);
        mAxis.computeEntries();
    }

    protected void applyLabelPaint() {
        mAxisLabelPaint.setTypeface(mAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mAxis.getTextSize());
        mAxisLabelPaint.setColor(mAxis.getTextColor());
    }

    protected void applyGridPaint() {
        mGridPaint.setColor(mAxis.getGridColor());
        mGridPaint.setStrokeWidth(mAxis.getGridLineWidth());
        mGridPaint.setPathEffect(mAxis.getGridDashPathEffect());
    }
}
