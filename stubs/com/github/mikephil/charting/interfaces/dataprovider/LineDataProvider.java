// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: a chart whose line data a renderer draws.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

public interface LineDataProvider {
    LineData getLineData();

    Transformer getTransformer(YAxis.AxisDependency axis);
}
