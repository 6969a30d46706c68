// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: a line: how it runs between points, its circles and dashes.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import java.util.List;

/**
 * A line set in linear mode by default, with circles of 4 dp radius converted to pixels, where the
 * library starts at a plain 8.
 */
public class LineDataSet extends LineRadarDataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mode = Mode.LINEAR;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private float circleRadius = Utils.convertDpToPixel(4f);
    private int circleColor = Color.rgb(140, 234, 255);
    private DashPathEffect dashPathEffect;
    private boolean drawHorizontalHighlight = true;
    private boolean drawVerticalHighlight = true;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    /** In pixels; set in dp. */
    public float getCircleRadius() {
        return circleRadius;
    }

    /**
     * Takes any radius; the library ignores values below 1 dp and keeps the old radius.
     */
    public void setCircleRadius(float dp) {
        circleRadius = Utils.convertDpToPixel(dp);
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void disableDashedLine() {
        dashPathEffect = null;
    }

    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        drawHorizontalHighlight = enabled;
        drawVerticalHighlight = enabled;
    }

    public boolean isHorizontalHighlightIndicatorEnabled() {
        return drawHorizontalHighlight;
    }

    public boolean isVerticalHighlightIndicatorEnabled() {
        return drawVerticalHighlight;
    }
}
