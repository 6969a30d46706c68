// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: drags an x/y chart (as its drag switches allow) and reports start, translate, tap and end.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.github.mikephil.charting.charts.BarLineChartBase;

/**
 * Each touch stream starts from the saved viewport matrix; once movement passes the touch slop and
 * dragging is enabled, each move translates that saved matrix by the total offset on the allowed
 * axes, and a release without a drag counts as a single tap.
 */
public class BarLineChartTouchListener extends ChartTouchListener {
    private final BarLineChartBase<?> chart;
    private final Matrix savedMatrix = new Matrix();
    private float startX;
    private float startY;
    private boolean dragging;

    public BarLineChartTouchListener(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                dragging = false;
                savedMatrix.set(chart.getViewPortHandler().getMatrixTouch());
                if (listener != null) listener.onChartGestureStart(event, mLastGesture);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dX = event.getX() - startX;
                float dY = event.getY() - startY;
                int slop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(dX, dY) > slop && chart.isDragEnabled()) {
                    dragging = true;
                    mLastGesture = ChartGesture.DRAG;
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    Matrix matrix = new Matrix(savedMatrix);
                    matrix.postTranslate(chart.isDragXEnabled() ? dX : 0f, chart.isDragYEnabled() ? dY : 0f);
                    chart.getViewPortHandler().refresh(matrix);
                    chart.invalidate();
                    if (listener != null) listener.onChartTranslate(event, dX, dY);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    mLastGesture = ChartGesture.SINGLE_TAP;
                    v.performClick();
                    if (listener != null) listener.onChartSingleTapped(event);
                }
                if (listener != null) listener.onChartGestureEnd(event, mLastGesture);
                mLastGesture = ChartGesture.NONE;
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onChartGestureEnd(event, mLastGesture);
                mLastGesture = ChartGesture.NONE;
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
