// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: turns values into label text. Axis and point labels default to getFormattedValue, which
// writes the value with one decimal.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarEntry;
import java.text.DecimalFormat;

public abstract class ValueFormatter {
    private static final DecimalFormat DEFAULT = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float value) {
        return DEFAULT.format(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getY());
    }

    public String getRadarLabel(RadarEntry radarEntry) {
        return getFormattedValue(radarEntry.getY());
    }
}
