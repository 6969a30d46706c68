/*
 * Binds the scene detail's G-meter page: a car model with its panels, a G-meter, two buttons, two
 * divider views and four TireFrictionView tyres. bind() looks up thirteen views in an already
 * inflated page and passes them, with the root, into the twenty-four-parameter constructor, which
 * keeps fourteen arguments. The progress bar, the inner root layout and eight guidelines get null
 * and are not stored.
 */
package app.ui.binding;

import jp.co.honda.logr2.R;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dalbetec.hondalogr_ext.view.GMeterView;
import com.dalbetec.hondalogr_ext.view.TireFrictionView;
import com.dalbetec.hondalogr_ext.view.VehicleModelView;

public final class VehicleDashBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout panelLeft;
    public final VehicleModelView vehicleModel;
    public final ConstraintLayout panelRight;
    public final ConstraintLayout panelBottom;
    public final View divider;
    public final Button button1;
    public final Button button2;
    public final View separator;
    public final GMeterView gMeter;
    public final TireFrictionView tireFrontLeft;
    public final TireFrictionView tireFrontRight;
    public final TireFrictionView tireRearLeft;
    public final TireFrictionView tireRearRight;

    /**
     * The tyre parameters arrive as tireFriction4, 2, 3, 1 and are stored as front-left,
     * front-right, rear-left and rear-right, so their numeric suffixes do not follow the field
     * order.
     */
    public VehicleDashBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ProgressBar pbThrottle,
        @NonNull ConstraintLayout layoutDashLeft,
        @NonNull VehicleModelView vehicleModel,
        @NonNull ConstraintLayout layoutReifenImage,
        @NonNull ConstraintLayout layoutZentrum,
        @NonNull View patternTfHorzDashTable,
        @NonNull Button tvDashSteeringAngle,
        @NonNull Button tvDashlabelAmortisseurs,
        @NonNull View patternTfHorzDashTable2,
        @NonNull GMeterView mapDistance,
        @NonNull TireFrictionView tireFriction4,
        @NonNull TireFrictionView tireFriction2,
        @NonNull TireFrictionView tireFriction3,
        @NonNull TireFrictionView tireFriction1,
        @NonNull ConstraintLayout rootTtDash,
        @NonNull Guideline guideline11,
        @NonNull Guideline guideline_0_07,
        @NonNull Guideline guideline_0_13,
        @NonNull Guideline guideline_0_93,
        @NonNull Guideline guideline_0_79,
        @NonNull Guideline guideline_0_2,
        @NonNull Guideline guideline_0_8,
        @NonNull Guideline guideline12
    ) {
        this.root = rootView;
        this.panelLeft = layoutDashLeft;
        this.vehicleModel = vehicleModel;
        this.panelRight = layoutReifenImage;
        this.panelBottom = layoutZentrum;
        this.divider = patternTfHorzDashTable;
        // button1 and button2 are Buttons in adjacent slots, and bind() passes the 3d_button view
        // first and the g_meter_button view second.
        this.button1 = tvDashSteeringAngle;
        this.button2 = tvDashlabelAmortisseurs;
        this.separator = patternTfHorzDashTable2;
        this.gMeter = mapDistance;
        this.tireFrontLeft = tireFriction4;
        this.tireFrontRight = tireFriction2;
        this.tireRearLeft = tireFriction3;
        this.tireRearRight = tireFriction1;
    }

    /**
     * The scene detail's G-meter page. panelBottom is the car's area (shown in 3D), panelLeft holds the car and panelRight
     * stands in its place when the car's load fails; the tyre row is in neither. The tyre fields take the views the
     * callbacks feed: tireRearLeft/Right the front wheels' data, tireFrontLeft/Right the rear wheels'.
     */
    public static VehicleDashBinding bind(View view) {
        // The rear_left and rear_right ids land in tireFrontLeft and tireFrontRight, and
        // front_left and front_right land in tireRearLeft and tireRearRight, because the
        // constructor stores its twelfth to fifteenth arguments in that order. Changing either the
        // id order here or the field assignments changes which wheel's data each view shows. The
        // view must be a ConstraintLayout.
        return new VehicleDashBinding((ConstraintLayout) view, null, view.findViewById(R.id.auto_score_scene_detail_vehicle_panel),
                view.findViewById(R.id.auto_score_scene_detail_vehicle_model), view.findViewById(R.id.auto_score_scene_detail_vehicle_stand_in),
                view.findViewById(R.id.auto_score_scene_detail_vehicle_area), view.findViewById(R.id.auto_score_scene_detail_g_meter_divider),
                view.findViewById(R.id.auto_score_scene_detail_3d_button), view.findViewById(R.id.auto_score_scene_detail_g_meter_button),
                view.findViewById(R.id.auto_score_scene_detail_g_meter_separator), view.findViewById(R.id.auto_score_scene_detail_g_meter),
                view.findViewById(R.id.auto_score_scene_detail_tire_rear_left), view.findViewById(R.id.auto_score_scene_detail_tire_rear_right),
                view.findViewById(R.id.auto_score_scene_detail_tire_front_left), view.findViewById(R.id.auto_score_scene_detail_tire_front_right),
                null, null, null, null, null, null, null, null, null);
    }
}
