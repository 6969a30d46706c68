// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: the line and scatter data of a combined chart; its sets are theirs together.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Its sets are the line sets followed by the scatter sets, gathered into a new list on each
 * getDataSets call.
 */
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private LineData lineData;
    private ScatterData scatterData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        lineData = data;
        notifyDataChanged();
    }

    public void setData(ScatterData data) {
        scatterData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return lineData;
    }

    public ScatterData getScatterData() {
        return scatterData;
    }

    @Override
    public List<IDataSet<? extends Entry>> getDataSets() {
        List<IDataSet<? extends Entry>> all = new ArrayList<>();
        if (lineData != null) {
            all.addAll(lineData.getDataSets());
        }
        if (scatterData != null) {
            all.addAll(scatterData.getDataSets());
        }
        return all;
    }

    @Override
    public void clearValues() {
        if (lineData != null) {
            lineData.clearValues();
        }
        if (scatterData != null) {
            scatterData.clearValues();
        }
        calcMinMax();
    }
}
