// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: draws the x axis: grid lines, limit lines and one label per axis entry. Each label is the
// axis formatter's getAxisLabel text, drawn through drawLabel (which subclasses may replace).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Path;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {
    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        this.mXAxis = xAxis;
    }

    /** The height the labels need below (or above) the content. */
    public float getLabelHeight() {
        applyLabelPaint();
        return Utils.getLineHeight(mAxisLabelPaint) + mXAxis.getYOffset();
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        applyLabelPaint();
        XAxis.XAxisPosition position = mXAxis.getPosition();
        if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
            drawLabels(c, mViewPortHandler.contentTop() - mXAxis.getYOffset(), MPPointF.getInstance(0.5f, 1f));
        }
        if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
            drawLabels(c, mViewPortHandler.contentBottom() + mXAxis.getYOffset(), MPPointF.getInstance(0.5f, 0f));
        }
        if (position == XAxis.XAxisPosition.TOP_INSIDE) {
            drawLabels(c, mViewPortHandler.contentTop() + mXAxis.getYOffset(), MPPointF.getInstance(0.5f, 0f));
        }
        if (position == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            drawLabels(c, mViewPortHandler.contentBottom() - mXAxis.getYOffset(), MPPointF.getInstance(0.5f, 1f));
        }
    }

    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        // Always the plain entries here; the library takes the centred entries when centred axis
        // labels are enabled.
        float[] entries = mXAxis.mEntries;
        for (int i = 0; i < entries.length; i++) {
            float[] pts = {entries[i], 0f};
            mTrans.pointValuesToPixel(pts);
            float x = pts[0];
            if (x < mViewPortHandler.contentLeft() - 1f || x > mViewPortHandler.contentRight() + 1f) {
                continue;
            }
            String label = mXAxis.getValueFormatter().getAxisLabel(entries[i], mXAxis);
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                float half = mAxisLabelPaint.measureText(label) / 2f;
                if (i == 0) {
                    x = Math.max(x, half);
                } else if (i == entries.length - 1) {
                    x = Math.min(x, mViewPortHandler.getChartWidth() - half);
                }
            }
            drawLabel(c, label, x, pos, anchor, mXAxis.getLabelRotationAngle());
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        applyGridPaint();
        for (float value : mXAxis.mEntries) {
            drawVertical(c, value);
        }
    }

    public void renderLimitLines(Canvas c) {
        for (LimitLine line : mXAxis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            mGridPaint.setColor(line.getLineColor());
            mGridPaint.setStrokeWidth(line.getLineWidth());
            mGridPaint.setPathEffect(line.getDashPathEffect());
            // Only the line is drawn; the library also draws each limit line's label.
            drawVertical(c, line.getLimit());
        }
    }

    private void drawVertical(Canvas c, float value) {
        float[] pts = {value, 0f};
        mTrans.pointValuesToPixel(pts);
        if (pts[0] < mViewPortHandler.contentLeft() || pts[0] > mViewPortHandler.contentRight()) {
            return;
        }
        Path path = new Path();
        path.moveTo(pts[0], mViewPortHandler.contentBottom());
        path.lineTo(pts[0], mViewPortHandler.contentTop());
        c.drawPath(path, mGridPaint);
    }
}
