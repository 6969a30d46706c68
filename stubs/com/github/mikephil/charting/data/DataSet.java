// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: a labelled list of entries with how they are drawn: colour, value text, axis side.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds a copied entry list, its x/y range recomputed after each change, and the drawing settings
 * charts read.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mEntries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = Utils.convertDpToPixel(17f);
    private boolean drawValues = true;
    private boolean visible = true;
    private boolean highlightEnabled = true;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private ValueFormatter valueFormatter;
    protected float mXMin, mXMax, mYMin, mYMax;

    /**
     * Copies the entries, whereas the library keeps the caller's list, so later edits to that list
     * reach the set there.
     */
    public DataSet(List<T> entries, String label) {
        this.mEntries = entries != null ? new ArrayList<>(entries) : new ArrayList<>();
        this.label = label;
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (T entry : mEntries) {
            mXMin = Math.min(mXMin, entry.getX());
            mXMax = Math.max(mXMax, entry.getX());
            mYMin = Math.min(mYMin, entry.getY());
            mYMax = Math.max(mYMax, entry.getY());
        }
    }

    public List<T> getEntries() {
        return mEntries;
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    public boolean addEntry(T entry) {
        boolean added = mEntries.add(entry);
        calcMinMax();
        return added;
    }

    @Override
    public void clear() {
        mEntries.clear();
        calcMinMax();
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    /**
     * This returns null until a formatter is set, whereas the library falls back to its default
     * formatter.
     */
    @Override
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** In pixels; set in dp. */
    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float dp) {
        valueTextSize = Utils.convertDpToPixel(dp);
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }
}
