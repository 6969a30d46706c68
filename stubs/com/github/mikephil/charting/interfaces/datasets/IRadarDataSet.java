// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: a data set of radar values.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.RadarEntry;

public interface IRadarDataSet extends IDataSet<RadarEntry> {
}
