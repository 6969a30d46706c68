// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: points drawn as shapes.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import java.util.List;

/**
 * Entries drawn as one shape, a square 15 pixels across unless set.
 */
public class ScatterDataSet extends DataSet<Entry> implements IScatterDataSet {
    private ScatterChart.ScatterShape shape = ScatterChart.ScatterShape.SQUARE;
    private float shapeSize = 15f;

    public ScatterDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public ScatterChart.ScatterShape getScatterShape() {
        return shape;
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        this.shape = shape;
    }

    /** In pixels. */
    public float getScatterShapeSize() {
        return shapeSize;
    }

    public void setScatterShapeSize(float size) {
        shapeSize = size;
    }
}
