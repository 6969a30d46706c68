// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: draws a y axis: grid lines, limit lines and the formatter's labels beside the content.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        this.mYAxis = yAxis;
    }

    /** The width the labels need beside the content. */
    public float getLabelWidth() {
        applyLabelPaint();
        float width = 0f;
        for (int i = 0; i < mYAxis.mEntries.length; i++) {
            width = Math.max(width, mAxisLabelPaint.measureText(mYAxis.getFormattedLabel(i)));
        }
        return width + mYAxis.getXOffset() * 2f;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        applyLabelPaint();
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        // Labels always sit outside the content here; the library puts them inside when the label
        // position is INSIDE_CHART.
        float x = left ? mViewPortHandler.contentLeft() - mYAxis.getXOffset() : mViewPortHandler.contentRight() + mYAxis.getXOffset();
        float halfHeight = Utils.getLineHeight(mAxisLabelPaint) / 2f;
        for (int i = 0; i < mYAxis.mEntries.length; i++) {
            float[] pts = {0f, mYAxis.mEntries[i]};
            mTrans.pointValuesToPixel(pts);
            if (pts[1] < mViewPortHandler.contentTop() - 1f || pts[1] > mViewPortHandler.contentBottom() + 1f) {
                continue;
            }
            c.drawText(mYAxis.getFormattedLabel(i), x, pts[1] + halfHeight / 2f, mAxisLabelPaint);
        }
    }

    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) {
            return;
        }
        applyGridPaint();
        // No zero line is drawn here, unlike the library when the zero line is enabled.
        for (float value : mYAxis.mEntries) {
            drawHorizontal(c, value);
        }
    }

    public void renderLimitLines(Canvas c) {
        for (LimitLine line : mYAxis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            mGridPaint.setColor(line.getLineColor());
            mGridPaint.setStrokeWidth(line.getLineWidth());
            mGridPaint.setPathEffect(line.getDashPathEffect());
            // Limit line labels are not drawn here, unlike the library.
            drawHorizontal(c, line.getLimit());
        }
    }

    private void drawHorizontal(Canvas c, float value) {
        float[] pts = {0f, value};
        mTrans.pointValuesToPixel(pts);
        if (pts[1] < mViewPortHandler.contentTop() || pts[1] > mViewPortHandler.contentBottom()) {
            return;
        }
        Path path = new Path();
        path.moveTo(mViewPortHandler.contentLeft(), pts[1]);
        path.lineTo(mViewPortHandler.contentRight(), pts[1]);
        c.drawPath(path, mGridPaint);
    }
}
