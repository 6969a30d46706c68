package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbetec.hondalogr_ext.view.VehicleModelView;

/**
 * manualCountContainer and loManualRoot are accepted but dropped. The root, five icons, progress
 * bar and model view are kept.
 */
public final class VehicleStatusBinding {
    public final ConstraintLayout root;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ProgressBar progress;
    public final VehicleModelView vehicleModel;

    /**
     * The five ImageView parameters map to icon1 through icon5 in argument order. Call-site order
     * fixes which icon each field holds.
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
    }
}
