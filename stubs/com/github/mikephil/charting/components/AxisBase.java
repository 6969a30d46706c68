// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: an axis: its range (from the data unless set), the values that get a label (from the
// label count and granularity), the formatter of those labels, grid lines and limit lines.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter;
    private final List<LimitLine> limitLines = new ArrayList<>();
    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private DashPathEffect gridDashPathEffect;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private float granularity = 1f;
    private boolean granularityEnabled;
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;
    public float mAxisMinimum;
    public float mAxisMaximum;
    public float mAxisRange;
    /** The values that get a label, as last computed. */
    public float[] mEntries = new float[0];
    public int mEntryCount;
    protected float mSpaceMin;
    protected float mSpaceMax;

    public AxisBase() {
        mYOffset = Utils.convertDpToPixel(5f);
        mXOffset = Utils.convertDpToPixel(5f);
    }

    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            // This stub's default formatter shows at most one decimal, whereas MPAndroidChart's
            // default axis formatter uses as many decimals as the computed label interval needs.
            valueFormatter = new ValueFormatter() {
                private final DecimalFormat format = new DecimalFormat("###,###,##0.#");

                @Override
                public String getFormattedValue(float value) {
                    return format.format(value);
                }
            };
        }
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label of entry [index]: the formatter's axis label of its value. */
    public String getFormattedLabel(int index) {
        return index < 0 || index >= mEntries.length ? "" : getValueFormatter().getAxisLabel(mEntries[index], this);
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public void setGridLineWidth(float dp) {
        gridLineWidth = Utils.convertDpToPixel(dp);
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** The wanted number of labels (2 to 25). */
    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = false;
    }

    /** With [force], exactly [count] labels evenly over the range. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        forceLabels = force;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    public void resetAxisMinimum() {
        mCustomAxisMin = false;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - mAxisMinimum);
    }

    public void resetAxisMaximum() {
        mCustomAxisMax = false;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public boolean isAxisMaxCustom() {
        return mCustomAxisMax;
    }

    /** Takes the range from the data, except for ends that were set. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin - mSpaceMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax + mSpaceMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }

    /** Works out which values get a label, from the label count and granularity. */
    public void computeEntries() {
        // MPAndroidChart computes these values in its axis renderer, not the axis. Here a
        // non-forced interval snaps to 1, 2, 5 or 10 times a power of ten, while the library keeps
        // the rounded leading digit and moves to the next power of ten only above 5. For example,
        // a range of 18 with 6 labels gives an interval of 3 in the library but 5 here.
        float min = mAxisMinimum;
        float max = mAxisMaximum;
        double range = Math.abs(max - min);
        if (labelCount <= 0 || range <= 0 || Double.isInfinite(range)) {
            mEntries = new float[0];
            mEntryCount = 0;
            return;
        }
        List<Float> values = new ArrayList<>();
        if (forceLabels) {
            double step = range / (labelCount - 1);
            for (int i = 0; i < labelCount; i++) {
                values.add((float) (min + i * step));
            }
        } else {
            double interval = niceNumber(range / labelCount);
            if (granularityEnabled && interval < granularity) {
                interval = granularity;
            }
            double first = Math.ceil(min / interval) * interval;
            double last = Math.floor(max / interval) * interval;
            for (double v = first; v <= last + interval * 1e-6 && values.size() < 1000; v += interval) {
                values.add((float) (v == 0.0 ? 0.0 : v));
            }
        }
        mEntries = new float[values.size()];
        for (int i = 0; i < mEntries.length; i++) {
            mEntries[i] = values.get(i);
        }
        mEntryCount = mEntries.length;
    }

    private static double niceNumber(double raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double digit = raw / magnitude;
        double nice = digit <= 1 ? 1 : digit <= 2 ? 2 : digit <= 5 ? 5 : 10;
        return nice * magnitude;
    }
}
