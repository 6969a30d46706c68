// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: a line drawn across the chart at one axis value.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import com.github.mikephil.charting.utils.Utils;

/**
 * A line across the chart at one fixed axis value; its default width is 2 dp converted to pixels
 * here, whereas the library stores a plain 2.
 */
public class LimitLine extends ComponentBase {
    private final float limit;
    private final String label;
    private float lineWidth = Utils.convertDpToPixel(2f);
    private int lineColor = Color.rgb(237, 91, 91);
    private DashPathEffect dashPathEffect;

    public LimitLine(float limit) {
        this(limit, "");
    }

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float dp) {
        lineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(12f, dp)));
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }
}
