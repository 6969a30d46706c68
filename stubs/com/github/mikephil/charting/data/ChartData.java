// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: the data sets of one chart and the x/y range they cover (per y axis side).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the data sets and recomputes the overall and per-side ranges whenever sets are added,
 * removed or cleared.
 */
public class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> mDataSets;
    protected float mXMin, mXMax, mYMin, mYMax;
    protected float mLeftAxisMin, mLeftAxisMax, mRightAxisMin, mRightAxisMax;

    public ChartData() {
        mDataSets = new ArrayList<>();
        calcMinMax();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        this(Arrays.asList(dataSets));
    }

    /**
     * Copies the given sets and drops null ones, whereas the library keeps the caller's list
     * itself, so later changes to that list also show up there.
     */
    public ChartData(List<? extends T> dataSets) {
        mDataSets = new ArrayList<>();
        for (T set : dataSets) {
            if (set != null) {
                mDataSets.add(set);
            }
        }
        calcMinMax();
    }

    public void notifyDataChanged() {
        calcMinMax();
    }

    protected void calcMinMax() {
        mXMin = mYMin = mLeftAxisMin = mRightAxisMin = Float.MAX_VALUE;
        mXMax = mYMax = mLeftAxisMax = mRightAxisMax = -Float.MAX_VALUE;
        for (T set : getDataSets()) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) {
                continue;
            }
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            mYMin = Math.min(mYMin, set.getYMin());
            mYMax = Math.max(mYMax, set.getYMax());
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                mLeftAxisMin = Math.min(mLeftAxisMin, set.getYMin());
                mLeftAxisMax = Math.max(mLeftAxisMax, set.getYMax());
            } else {
                mRightAxisMin = Math.min(mRightAxisMin, set.getYMin());
                mRightAxisMax = Math.max(mRightAxisMax, set.getYMax());
            }
        }
        // an axis without sets of its own takes the other one's range
        if (mLeftAxisMin == Float.MAX_VALUE) {
            mLeftAxisMin = mRightAxisMin;
            mLeftAxisMax = mRightAxisMax;
        }
        if (mRightAxisMin == Float.MAX_VALUE) {
            mRightAxisMin = mLeftAxisMin;
            mRightAxisMax = mLeftAxisMax;
        }
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return getDataSets().size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= getDataSets().size() ? null : getDataSets().get(index);
    }

    public void addDataSet(T set) {
        if (set != null) {
            mDataSets.add(set);
            calcMinMax();
        }
    }

    public boolean removeDataSet(T set) {
        boolean removed = mDataSets.remove(set);
        calcMinMax();
        return removed;
    }

    /** Empties every set and forgets them. */
    public void clearValues() {
        // Unlike the library, which only empties its own list, this also clears each set's
        // entries, so a set shared elsewhere is emptied too.
        for (T set : mDataSets) {
            set.clear();
        }
        mDataSets.clear();
        calcMinMax();
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : getDataSets()) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public float getYMin(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisMin : mRightAxisMin;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisMax : mRightAxisMax;
    }
}
