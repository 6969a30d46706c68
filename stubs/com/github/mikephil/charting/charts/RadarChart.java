// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: a radar ("spider web") chart: one spoke per entry index, the web at the y axis values,
// and one polygon per data set. The x axis formatter's getAxisLabel(index) names each spoke.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * Unlike MPAndroidChart, where RadarChart extends PieRadarChartBase and can be rotated by touch,
 * this stub extends Chart directly and sets no touch listener, so touches never rotate it.
 */
public class RadarChart extends Chart<RadarData> {
    private final YAxis mYAxis = new YAxis(YAxis.AxisDependency.LEFT);
    private float webLineWidth = Utils.convertDpToPixel(1.5f);
    private float webLineWidthInner = Utils.convertDpToPixel(0.75f);
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);
    private int webAlpha = 150;
    private boolean drawWeb = true;
    private float rotationAngle = 270f;
    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarChart(Context context) {
        this(context, null);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        webPaint.setStyle(Paint.Style.STROKE);
        mRenderer = new DataRenderer(mViewPortHandler) {
            @Override
            public void drawData(Canvas c) {
                drawRadarData(c, mRenderPaint);
            }
        };
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mData.notifyDataChanged();
        mYAxis.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mYAxis.computeEntries();
        calculateOffsets();
    }

    @Override
    protected void calculateOffsets() {
        // Every side gets 10 dp plus twice the x axis text size when the x axis is on. Unlike
        // MPAndroidChart, no room is made for the legend.
        float offset = Utils.convertDpToPixel(10f) + (mXAxis.isEnabled() ? mXAxis.getTextSize() * 2f : 0f);
        mViewPortHandler.restrainViewPort(offset + getExtraLeftOffset(), offset + getExtraTopOffset(),
                offset + getExtraRightOffset(), offset + getExtraBottomOffset());
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    public float getWebLineWidth() {
        return webLineWidth;
    }

    public void setWebLineWidth(float dp) {
        webLineWidth = Utils.convertDpToPixel(dp);
    }

    public float getWebLineWidthInner() {
        return webLineWidthInner;
    }

    public void setWebLineWidthInner(float dp) {
        webLineWidthInner = Utils.convertDpToPixel(dp);
    }

    public int getWebColor() {
        return webColor;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public int getWebColorInner() {
        return webColorInner;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    public void setDrawWeb(boolean enabled) {
        drawWeb = enabled;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** The angle between two spokes, in degrees. */
    public float getSliceAngle() {
        return 360f / Math.max(1, spokeCount());
    }

    /** Pixels per y unit. */
    public float getFactor() {
        float radius = Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f;
        // A zero axis range gives a factor of 0 here, so every point falls on the centre.
        // MPAndroidChart divides by the range without this check.
        return mYAxis.mAxisRange == 0f ? 0f : radius / mYAxis.mAxisRange;
    }

    private int spokeCount() {
        int count = 0;
        if (mData != null) {
            for (IRadarDataSet set : mData.getDataSets()) {
                count = Math.max(count, set.getEntryCount());
            }
        }
        return count;
    }

    private MPPointF pointAt(MPPointF center, float distance, float angleDegrees) {
        double angle = Math.toRadians(angleDegrees);
        return MPPointF.getInstance((float) (center.x + distance * Math.cos(angle)), (float) (center.y + distance * Math.sin(angle)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        MPPointF center = mViewPortHandler.getContentCenter();
        int spokes = spokeCount();
        float slice = getSliceAngle();
        float factor = getFactor();
        if (drawWeb && spokes > 0) {
            webPaint.setColor(webColor);
            webPaint.setAlpha(webAlpha);
            webPaint.setStrokeWidth(webLineWidth);
            for (int i = 0; i < spokes; i++) {
                MPPointF p = pointAt(center, mYAxis.mAxisRange * factor, rotationAngle + slice * i);
                canvas.drawLine(center.x, center.y, p.x, p.y, webPaint);
            }
            webPaint.setColor(webColorInner);
            webPaint.setAlpha(webAlpha);
            webPaint.setStrokeWidth(webLineWidthInner);
            for (float value : mYAxis.mEntries) {
                float r = (value - mYAxis.mAxisMinimum) * factor;
                Path ring = new Path();
                for (int i = 0; i < spokes; i++) {
                    MPPointF p = pointAt(center, r, rotationAngle + slice * i);
                    if (i == 0) ring.moveTo(p.x, p.y); else ring.lineTo(p.x, p.y);
                }
                ring.close();
                canvas.drawPath(ring, webPaint);
            }
        }
        mRenderer.drawData(canvas);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            labelPaint.setTextSize(mXAxis.getTextSize());
            labelPaint.setColor(mXAxis.getTextColor());
            labelPaint.setTypeface(mXAxis.getTypeface());
            for (int i = 0; i < spokes; i++) {
                String label = mXAxis.getValueFormatter().getAxisLabel(i, mXAxis);
                MPPointF p = pointAt(center, mYAxis.mAxisRange * factor + mXAxis.getTextSize(), rotationAngle + slice * i);
                Utils.drawXAxisValue(canvas, label, p.x, p.y, labelPaint, MPPointF.getInstance(0.5f, 0.5f), 0f);
            }
        }
    }

    private void drawRadarData(Canvas canvas, Paint paint) {
        MPPointF center = mViewPortHandler.getContentCenter();
        float slice = getSliceAngle();
        float factor = getFactor();
        for (IRadarDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float r = (set.getEntryForIndex(i).getY() - mYAxis.mAxisMinimum) * factor;
                MPPointF p = pointAt(center, r, rotationAngle + slice * i);
                if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
            }
            path.close();
            // Fill and line width are read only from RadarDataSet instances, so any other
            // IRadarDataSet is drawn unfilled with a 1-pixel line. MPAndroidChart reads them from
            // every radar data set.
            RadarDataSet radar = set instanceof RadarDataSet ? (RadarDataSet) set : null;
            if (radar != null && radar.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(radar.getFillColor());
                paint.setAlpha(radar.getFillAlpha());
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(radar != null ? radar.getLineWidth() : 1f);
            canvas.drawPath(path, paint);
        }
    }
}
