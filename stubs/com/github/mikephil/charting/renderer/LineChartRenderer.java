// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: draws line data sets: the line (straight between points, dashed if asked), the fill under
// it, the circles and the value texts.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineRadarDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    protected final LineDataProvider mChart;

    public LineChartRenderer(LineDataProvider chart, ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
        this.mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
        c.restore();
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        int count = set.getEntryCount();
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry entry = set.getEntryForIndex(i);
            pts[i * 2] = entry.getX();
            pts[i * 2 + 1] = entry.getY();
        }
        trans.pointValuesToPixel(pts);
        LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        for (int i = 1; i < count; i++) {
            // CUBIC_BEZIER and HORIZONTAL_BEZIER sets come out as straight segments here, unlike
            // the library, which curves them.
            if (line != null && line.getMode() == LineDataSet.Mode.STEPPED) {
                path.lineTo(pts[i * 2], pts[i * 2 - 1]);
            }
            path.lineTo(pts[i * 2], pts[i * 2 + 1]);
        }
        if (set instanceof LineRadarDataSet && ((LineRadarDataSet<?>) set).isDrawFilledEnabled() && count > 1) {
            LineRadarDataSet<?> filled = (LineRadarDataSet<?>) set;
            Path fill = new Path(path);
            // The fill closes at the content bottom here; the library closes it at the fill
            // formatter's line.
            fill.lineTo(pts[(count - 1) * 2], mViewPortHandler.contentBottom());
            fill.lineTo(pts[0], mViewPortHandler.contentBottom());
            fill.close();
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setPathEffect(null);
            mRenderPaint.setColor(filled.getFillColor());
            mRenderPaint.setAlpha(filled.getFillAlpha());
            c.drawPath(fill, mRenderPaint);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(line != null ? line.getLineWidth() : 1f);
        mRenderPaint.setPathEffect(line != null ? line.getDashPathEffect() : null);
        if (count > 1) {
            c.drawPath(path, mRenderPaint);
        }
        mRenderPaint.setPathEffect(null);
        if (line != null && line.isDrawCirclesEnabled()) {
            for (int i = 0; i < count; i++) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(line.getCircleColor());
                c.drawCircle(pts[i * 2], pts[i * 2 + 1], line.getCircleRadius(), mRenderPaint);
                if (line.isDrawCircleHoleEnabled()) {
                    // The hole is always white and half the circle radius here, ignoring the set's
                    // circle hole colour and radius, which the library uses.
                    mRenderPaint.setColor(Color.WHITE);
                    c.drawCircle(pts[i * 2], pts[i * 2 + 1], line.getCircleRadius() / 2f, mRenderPaint);
                }
            }
        }
        for (int i = 0; i < count; i++) {
            drawValue(c, set, set.getEntryForIndex(i), pts[i * 2], pts[i * 2 + 1] - (line != null ? line.getCircleRadius() : 0f) - 4f);
        }
    }
}
