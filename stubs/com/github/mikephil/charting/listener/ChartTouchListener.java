// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: turns touches on a chart into gestures and reports them to its OnChartGestureListener.
package com.github.mikephil.charting.listener;

import android.view.View;

public abstract class ChartTouchListener implements View.OnTouchListener {
    public enum ChartGesture { NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING }

    protected ChartGesture mLastGesture = ChartGesture.NONE;

    public ChartGesture getLastGesture() {
        return mLastGesture;
    }
}
