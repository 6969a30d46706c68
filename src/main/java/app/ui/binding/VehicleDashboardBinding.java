package app.ui.binding;

import android.view.LayoutInflater;
import jp.co.honda.logr2.R;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dalbetec.hondalogr_ext.view.GMeterView;
import com.dalbetec.hondalogr_ext.view.TireFrictionView;
import com.dalbetec.hondalogr_ext.view.VehicleModelView;

public final class VehicleDashboardBinding {
    public final ConstraintLayout root;

    public final View overlay;
    public final Button buttonStart;
    public final Button buttonStop;
    public final View divider;
    public final ConstraintLayout panel;
    public final VehicleModelView vehicleModel;
    /**
     * Receives the view with ID lap_detail_vehicle_stand_in.
     */
    public final ConstraintLayout gauges;
    public final GMeterView gMeter;
    public final TireFrictionView tireFrontLeft;
    public final TireFrictionView tireFrontRight;
    public final TireFrictionView tireRearLeft;
    public final TireFrictionView tireRearRight;

    /**
     * The four TireFrictionView parameters come in the order front left, front right, rear left,
     * rear right. All four share one type, so the compiler cannot catch a swap among them.
     */
    public VehicleDashboardBinding(ConstraintLayout rootView, ConstraintLayout firstLayout, View overlay, Button buttonStart, Button buttonStop, View divider, ProgressBar progressBar, ConstraintLayout panel, VehicleModelView vehicleModel, ConstraintLayout gauges, GMeterView gMeter, TireFrictionView tireFrontLeft, TireFrictionView tireFrontRight, TireFrictionView tireRearLeft, TireFrictionView tireRearRight, ConstraintLayout secondLayout, Guideline firstGuideline, Guideline secondGuideline, Guideline thirdGuideline, Guideline fourthGuideline, Guideline fifthGuideline, Guideline sixthGuideline, Guideline seventhGuideline, Guideline eighthGuideline) {
        this.root = rootView;
        this.overlay = overlay;
        this.buttonStart = buttonStart;
        this.buttonStop = buttonStop;
        this.divider = divider;
        this.panel = panel;
        this.vehicleModel = vehicleModel;
        this.gauges = gauges;
        this.gMeter = gMeter;
        this.tireFrontLeft = tireFrontLeft;
        this.tireFrontRight = tireFrontRight;
        this.tireRearLeft = tireRearLeft;
        this.tireRearRight = tireRearRight;
    }

    /**
     * The lap detail's G-meter page. buttonStart is the 3D button, enabled outside 3D, and buttonStop the G METER button;
     * panel holds the 3-D car and gauges stands in its place when the car's load fails (the G meter and the tyre circles
     * are in neither). The tyre fields take the views the callbacks feed: tireRearLeft/Right the front wheels' data,
     * tireFrontLeft/Right the rear wheels'.
     */
    public static VehicleDashboardBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_lap_detail_g_meter, null, false);
        // The tyre lookups are passed as rear left, rear right, front left, front right. So
        // tireFrontLeft holds lap_detail_tire_rear_left, tireFrontRight holds
        // lap_detail_tire_rear_right, tireRearLeft holds lap_detail_tire_front_left and
        // tireRearRight holds lap_detail_tire_front_right. The progress lookup fills the
        // ProgressBar parameter, which has no field. Any absent ID yields null, with no check.
        return new VehicleDashboardBinding((ConstraintLayout) view, null, view.findViewById(R.id.lap_detail_g_meter_overlay),
                view.findViewById(R.id.lap_detail_3d_button), view.findViewById(R.id.lap_detail_g_meter_button),
                view.findViewById(R.id.lap_detail_g_meter_divider), view.findViewById(R.id.lap_detail_g_meter_progress),
                view.findViewById(R.id.lap_detail_vehicle_panel), view.findViewById(R.id.lap_detail_vehicle_model),
                view.findViewById(R.id.lap_detail_vehicle_stand_in), view.findViewById(R.id.lap_detail_g_meter),
                view.findViewById(R.id.lap_detail_tire_rear_left), view.findViewById(R.id.lap_detail_tire_rear_right),
                view.findViewById(R.id.lap_detail_tire_front_left), view.findViewById(R.id.lap_detail_tire_front_right),
                null, null, null, null, null, null, null, null, null);
    }
}
