package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbetec.hondalogr_ext.custom.VehicleMarkerChartView;

public final class VehicleMarkerBinding {
    public final ConstraintLayout root;

    public final Button button;
    public final VehicleMarkerChartView markerChart;

    /**
     * firstLayout and secondLayout are ConstraintLayouts, like rootView, so argument order alone
     * tells them apart.
     */
    public VehicleMarkerBinding(ConstraintLayout rootView, Button button, ConstraintLayout firstLayout, VehicleMarkerChartView markerChart, ConstraintLayout secondLayout, FrameLayout frameLayout) {
        this.root = rootView;
        this.button = button;
        this.markerChart = markerChart;
    }
}
