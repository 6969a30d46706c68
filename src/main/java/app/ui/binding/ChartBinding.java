/*
 * Inflates the VS display fragment's layout and keeps typed references to its data-select button,
 * vehicle-info list and vehicle marker chart alongside the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import jp.co.honda.logr2.R;

import com.dalbetec.hondalogr_ext.custom.VehicleMarkerChartView;

public final class ChartBinding {
    public final Button actionButton;
    public final VehicleMarkerChartView markerChart;
    public final RecyclerView itemList;
    public final ConstraintLayout root;

    /**
     * The LinearLayout argument, which inflate fills with the button bar, is accepted but not
     * stored; the other arguments map to fields in order.
     */
    public ChartBinding(@NonNull ConstraintLayout root, @NonNull Button infoContainer, @NonNull LinearLayout file1, @NonNull RecyclerView bindCallback, @NonNull VehicleMarkerChartView styles) {
        this.root = root;
        this.actionButton = infoContainer;
        this.itemList = bindCallback;
        this.markerChart = styles;
    }

    @NonNull
    public static ChartBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's own XML layout attributes are not applied until the caller
        // adds it to a container. The cast requires a ConstraintLayout top view.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_vs_display, null, false);
        // These lookups are unchecked, so a missing id leaves the matching field null.
        return new ChartBinding(root, root.findViewById(R.id.vs_display_data_select_button),
            root.findViewById(R.id.vs_display_button_bar), root.findViewById(R.id.vs_mode_graph_vehicle_info),
            root.findViewById(R.id.vs_mode_vehicle_marker_chart));
    }
}
