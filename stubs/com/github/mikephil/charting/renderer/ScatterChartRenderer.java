// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: draws scatter data sets as their shapes, and the value texts.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class ScatterChartRenderer extends DataRenderer {
    protected final ScatterDataProvider mChart;

    public ScatterChartRenderer(ScatterDataProvider chart, ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
        this.mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        ScatterData data = mChart.getScatterData();
        if (data == null) {
            return;
        }
        for (IScatterDataSet set : data.getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            ScatterChart.ScatterShape shape = set instanceof ScatterDataSet ? ((ScatterDataSet) set).getScatterShape() : ScatterChart.ScatterShape.SQUARE;
            float half = (set instanceof ScatterDataSet ? ((ScatterDataSet) set).getScatterShapeSize() : 15f) / 2f;
            // One colour per set here; the library colours each point by its index in the set's
            // colour list.
            mRenderPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float[] pts = {entry.getX(), entry.getY()};
                trans.pointValuesToPixel(pts);
                if (!mViewPortHandler.getContentRect().contains(pts[0], pts[1])) {
                    continue;
                }
                // A shape renderer, hole radius or hole colour set on the data set has no effect
                // here, unlike the library, which draws through them.
                drawShape(c, shape, pts[0], pts[1], half);
                drawValue(c, set, entry, pts[0], pts[1] - half - 4f);
            }
        }
    }

    private void drawShape(Canvas c, ScatterChart.ScatterShape shape, float x, float y, float half) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setStrokeWidth(Math.max(1f, half / 3f));
        switch (shape) {
            case CIRCLE:
                c.drawCircle(x, y, half, mRenderPaint);
                break;
            case TRIANGLE: {
                Path path = new Path();
                path.moveTo(x, y - half);
                path.lineTo(x + half, y + half);
                path.lineTo(x - half, y + half);
                path.close();
                c.drawPath(path, mRenderPaint);
                break;
            }
            case CROSS:
                mRenderPaint.setStyle(Paint.Style.STROKE);
                c.drawLine(x - half, y, x + half, y, mRenderPaint);
                c.drawLine(x, y - half, x, y + half, mRenderPaint);
                break;
            case X:
                mRenderPaint.setStyle(Paint.Style.STROKE);
                c.drawLine(x - half, y - half, x + half, y + half, mRenderPaint);
                c.drawLine(x - half, y + half, x + half, y - half, mRenderPaint);
                break;
            case CHEVRON_UP:
                mRenderPaint.setStyle(Paint.Style.STROKE);
                c.drawLine(x - half, y + half / 2f, x, y - half / 2f, mRenderPaint);
                c.drawLine(x, y - half / 2f, x + half, y + half / 2f, mRenderPaint);
                break;
            case CHEVRON_DOWN:
                mRenderPaint.setStyle(Paint.Style.STROKE);
                c.drawLine(x - half, y - half / 2f, x, y + half / 2f, mRenderPaint);
                c.drawLine(x, y + half / 2f, x + half, y - half / 2f, mRenderPaint);
                break;
            default:
                c.drawRect(x - half, y - half, x + half, y + half, mRenderPaint);
                break;
        }
    }
}
