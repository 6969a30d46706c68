/*
 * Wraps the heat-map view's PositionCarView and CustomRaceLap. bind() finds both by id in an
 * already inflated view and passes the view, cast to ConstraintLayout, as a root the constructor
 * does not keep.
 */
package app.ui.binding;

import android.view.View;
import jp.co.honda.logr2.R;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbetec.hondalogr_ext.view.CustomRaceLap;
import com.dalbetec.hondalogr_ext.view.PositionCarView;

public final class RacePositionBinding {
    public final PositionCarView positionCar;
    public final CustomRaceLap raceLap;

    public RacePositionBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull PositionCarView positionCar,
        @NonNull CustomRaceLap raceLap
    ) {
        this.positionCar = positionCar;
        this.raceLap = raceLap;
    }

    /** Binds view_custom_heat_map. */
    @NonNull
    public static RacePositionBinding bind(@NonNull View view) {
        // A view that is not a ConstraintLayout throws ClassCastException here.
        return new RacePositionBinding((ConstraintLayout) view, view.findViewById(R.id.heat_map_position_car),
                view.findViewById(R.id.heat_map_race_lap));
    }
}
