/*
 * Inflates the lap detail graph page and keeps its data select button and its marker chart.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import jp.co.honda.logr2.R;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbetec.hondalogr_ext.custom.VehicleMarkerChartView;

public final class VehicleMarkerBinding {
    public final ConstraintLayout root;

    public final Button button;
    public final VehicleMarkerChartView markerChart;

    public VehicleMarkerBinding(ConstraintLayout rootView, Button button, ConstraintLayout firstLayout, VehicleMarkerChartView markerChart, ConstraintLayout secondLayout, FrameLayout frameLayout) {
        this.root = rootView;
        this.button = button;
        this.markerChart = markerChart;
    }

    public static VehicleMarkerBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_lap_detail_graph, null, false);
        // lap_detail_graph_chart_layout and lap_detail_table_layout fill the two ConstraintLayout
        // parameters, and lap_detail_table_view fills the FrameLayout parameter. The root must be
        // a ConstraintLayout for the cast, and any absent ID leaves its argument null.
        return new VehicleMarkerBinding((ConstraintLayout) view, view.findViewById(R.id.lap_detail_data_select_button),
                view.findViewById(R.id.lap_detail_graph_chart_layout), view.findViewById(R.id.lap_detail_marker_chart),
                view.findViewById(R.id.lap_detail_table_layout), view.findViewById(R.id.lap_detail_table_view));
    }
}
