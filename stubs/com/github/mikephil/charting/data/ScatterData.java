// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: the data of a scatter chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import java.util.List;

public class ScatterData extends ChartData<IScatterDataSet> {
    public ScatterData() {
        super();
    }

    public ScatterData(IScatterDataSet... dataSets) {
        super(dataSets);
    }

    public ScatterData(List<? extends IScatterDataSet> dataSets) {
        super(dataSets);
    }
}
