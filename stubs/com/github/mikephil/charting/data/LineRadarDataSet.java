// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: what line and radar sets share: line width and filling under the line.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.utils.Utils;
import java.util.List;

public abstract class LineRadarDataSet<T extends Entry> extends DataSet<T> {
    private int fillColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;
    private boolean drawFilled;
    private float lineWidth = Utils.convertDpToPixel(2.5f);

    public LineRadarDataSet(List<T> entries, String label) {
        super(entries, label);
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    /** In pixels; set in dp (0 to 10). */
    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float dp) {
        lineWidth = Utils.convertDpToPixel(Math.max(0f, Math.min(10f, dp)));
    }
}
