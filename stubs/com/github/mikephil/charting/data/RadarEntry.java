// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: one value of a radar chart (its x is its index in the set).
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0f, value);
    }

    public RadarEntry(float value, Object data) {
        super(0f, value, data);
    }

    public float getValue() {
        return getY();
    }
}
