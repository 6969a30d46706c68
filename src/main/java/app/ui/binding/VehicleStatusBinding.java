/*
 * Binds the vehicle colour screen and gives each view two names: icon1 to icon5 and progress are
 * the same objects as the five colour swatch fields and progressBar. Both constructors fill all
 * fourteen final fields this way. inflate() inflates the layout detached, looks up seven views by
 * id and uses the eight-argument constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbetec.hondalogr_ext.view.VehicleModelView;

import jp.co.honda.logr2.R;

public final class VehicleStatusBinding {
    public final ConstraintLayout root;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ProgressBar progress;
    public final VehicleModelView vehicleModel;
    public final ImageView ivVehicleColorWhite;
    public final ImageView ivVehicleColorGray;
    public final ImageView ivVehicleColorBlack;
    public final ImageView ivVehicleColorRed;
    public final ImageView ivVehicleColorBlue;
    public final ProgressBar progressBar;

    /**
     * Ten-view form: the five image arguments go, in order, to icon1 to icon5 and to the white,
     * gray, black, red and blue swatch fields. manualCountContainer and loManualRoot are accepted
     * but not kept.
     */
    public VehicleStatusBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView ibTcCut,
        @NonNull ImageView ibTurnLightR,
        @NonNull ImageView ibTurnLightL,
        @NonNull ImageView ibEmergencyLight,
        @NonNull ImageView ibWatchManual,
        @NonNull ProgressBar pbManualCount,
        @NonNull LinearLayout manualCountContainer,
        @NonNull ConstraintLayout loManualRoot,
        @NonNull VehicleModelView vehicleModelView
    ) {
        this.root = rootView;
        this.icon1 = ibTcCut;
        this.icon2 = ibTurnLightR;
        this.icon3 = ibTurnLightL;
        this.icon4 = ibEmergencyLight;
        this.icon5 = ibWatchManual;
        this.progress = pbManualCount;
        this.vehicleModel = vehicleModelView;
        this.ivVehicleColorWhite = ibTcCut;
        this.ivVehicleColorGray = ibTurnLightR;
        this.ivVehicleColorBlack = ibTurnLightL;
        this.ivVehicleColorRed = ibEmergencyLight;
        this.ivVehicleColorBlue = ibWatchManual;
        this.progressBar = pbManualCount;
    }

    /** The vehicle colour screen: five colour swatches, the 3-D model and its loading bar. */
    public VehicleStatusBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivVehicleColorWhite,
            @NonNull ImageView ivVehicleColorGray, @NonNull ImageView ivVehicleColorBlack,
            @NonNull ImageView ivVehicleColorRed, @NonNull ImageView ivVehicleColorBlue,
            @NonNull ProgressBar progressBar, @NonNull VehicleModelView vehicleModel) {
        this.root = root;
        // Each chained assignment stores one reference in two final fields. For example, icon1 and
        // ivVehicleColorWhite hold the same ImageView, so a state set through either name changes
        // the same swatch.
        this.icon1 = this.ivVehicleColorWhite = ivVehicleColorWhite;
        this.icon2 = this.ivVehicleColorGray = ivVehicleColorGray;
        this.icon3 = this.ivVehicleColorBlack = ivVehicleColorBlack;
        this.icon4 = this.ivVehicleColorRed = ivVehicleColorRed;
        this.icon5 = this.ivVehicleColorBlue = ivVehicleColorBlue;
        // progress and progressBar likewise hold one ProgressBar.
        this.progress = this.progressBar = progressBar;
        this.vehicleModel = vehicleModel;
    }

    @NonNull
    public static VehicleStatusBinding inflate(@NonNull LayoutInflater inflater) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_vehicle_color_setting, null, false);
        // The arguments must follow the constructor's order: white, gray, black, red and blue,
        // then the progress bar and the model. The five swatches share a type, so a misordered id
        // still compiles but swaps two colours.
        return new VehicleStatusBinding(root, root.findViewById(R.id.iv_vehicle_color_white),
                root.findViewById(R.id.iv_vehicle_color_gray), root.findViewById(R.id.iv_vehicle_color_black),
                root.findViewById(R.id.iv_vehicle_color_red), root.findViewById(R.id.iv_vehicle_color_blue),
                root.findViewById(R.id.progress_bar), root.findViewById(R.id.vehicle_model));
    }
}
