// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: a y axis (left or right); unless set, its range leaves 10 % room above and below the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency axisDependency;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        this.axisDependency = position;
        mXOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        mSpaceMin = range * 0.1f;
        mSpaceMax = range * 0.1f;
        super.calculate(dataMin, dataMax);
    }
}
