// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: the data of a radar chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import java.util.List;

public class RadarData extends ChartData<IRadarDataSet> {
    public RadarData() {
        super();
    }

    public RadarData(IRadarDataSet... dataSets) {
        super(dataSets);
    }

    public RadarData(List<? extends IRadarDataSet> dataSets) {
        super(dataSets);
    }
}
