/*
 * Feeds each touch event the listener receives into the chart view's scale detector and then into
 * its gesture detector, so a single event stream drives both pinch scaling and the other gestures.
 */
package app.chart2;

import android.view.MotionEvent;
import android.view.View;

import com.dalbetec.hondalogr_ext.custom.VehicleMarkerChartView;

import kotlin.jvm.internal.Intrinsics;

public final class ChartTouchListener2 implements View.OnTouchListener {
    public final VehicleMarkerChartView chartView;

    public ChartTouchListener2(VehicleMarkerChartView vehicleMarkerChartView) {
        this.chartView = vehicleMarkerChartView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        VehicleMarkerChartView vehicleMarkerChartView = this.chartView;
        Intrinsics.checkNotNullParameter(vehicleMarkerChartView, "this$0");
        // The scale detector's return value is ignored; only the gesture detector's answer decides
        // whether the touch counts as consumed.
        vehicleMarkerChartView.scaleDetector.onTouchEvent(motionEvent);
        return vehicleMarkerChartView.gestureDetector.onTouchEvent(motionEvent);
    }
}
