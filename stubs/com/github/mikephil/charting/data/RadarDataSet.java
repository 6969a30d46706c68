// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: one polygon of a radar chart.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import java.util.List;

/**
 * Recomputing the range first numbers each entry's x by its position, so x runs 0, 1, 2 across the
 * entries.
 */
public class RadarDataSet extends LineRadarDataSet<RadarEntry> implements IRadarDataSet {
    private boolean drawHighlightCircle;
    private int highlightCircleFillColor = Color.WHITE;

    public RadarDataSet(List<RadarEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    public void calcMinMax() {
        for (int i = 0; i < mEntries.size(); i++) {
            mEntries.get(i).setX(i);
        }
        super.calcMinMax();
    }

    public boolean isDrawHighlightCircleEnabled() {
        return drawHighlightCircle;
    }

    public void setDrawHighlightCircleEnabled(boolean enabled) {
        drawHighlightCircle = enabled;
    }

    public int getHighlightCircleFillColor() {
        return highlightCircleFillColor;
    }

    public void setHighlightCircleFillColor(int color) {
        highlightCircleFillColor = color;
    }
}
