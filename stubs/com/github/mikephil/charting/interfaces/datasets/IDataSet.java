// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: what charts read of a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The entries, ranges, label, colours and axis side a chart reads from a set.
 */
public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    int getColor();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    void calcMinMax();

    boolean isVisible();

    boolean isDrawValuesEnabled();

    ValueFormatter getValueFormatter();

    float getValueTextSize();

    int getValueTextColor();

    YAxis.AxisDependency getAxisDependency();

    void clear();
}
