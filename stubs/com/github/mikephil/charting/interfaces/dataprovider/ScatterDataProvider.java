// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: a chart whose scatter data a renderer draws.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.utils.Transformer;

public interface ScatterDataProvider {
    ScatterData getScatterData();

    Transformer getTransformer(YAxis.AxisDependency axis);
}
