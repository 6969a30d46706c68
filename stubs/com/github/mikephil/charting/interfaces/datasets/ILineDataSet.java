// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: a data set of x/y entries.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
