/*
 * Wraps the steering meter view: an icon, a title and two MeterDrawerView meters. bind() looks up
 * five views inside an already inflated view and hands them to the constructor, which keeps four
 * of them. The root, the six guidelines and the label view are accepted but not stored.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import android.view.View;
import jp.co.honda.logr2.R;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dalbetec.hondalogr_ext.view.MeterDrawerView;

public final class DualMeterBinding {
    public final ImageView icon;
    public final TextView title;
    public final MeterDrawerView meter1;
    public final MeterDrawerView meter2;

    public DualMeterBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Guideline guidelineDurationStamp1,
        @NonNull Guideline guidelineElevationDashStamp2,
        @NonNull Guideline guidelineMarkerListToParent2,
        @NonNull Guideline guidelineMarkerListToParent1,
        @NonNull Guideline guidelineEndTimeStamp3,
        @NonNull Guideline guidelineEndTimeStamp1,
        @NonNull ImageView imgDoubleMeterIcon,
        @NonNull TextView txtDoubleMeterLabel,
        @NonNull TextView txtDoubleMeterTitle,
        @NonNull MeterDrawerView doubleMeter1,
        @NonNull MeterDrawerView doubleMeter2
    ) {
        this.icon = imgDoubleMeterIcon;
        this.title = txtDoubleMeterTitle;
        // bind() passes steering_meter_minus before steering_meter_plus, so meter1 is the
        // minus-side drawer and meter2 the plus-side one.
        this.meter1 = doubleMeter1;
        this.meter2 = doubleMeter2;
    }

    /** Binds view_steering_meter; the guidelines are not stored, so none is looked up. */
    @NonNull
    public static DualMeterBinding bind(@NonNull View view) {
        // The cast requires view to be a ConstraintLayout; any other view type throws
        // ClassCastException before any lookup runs.
        return new DualMeterBinding((ConstraintLayout) view, null, null, null, null, null, null,
                view.findViewById(R.id.steering_meter_image), view.findViewById(R.id.steering_meter_label),
                view.findViewById(R.id.steering_meter_title), view.findViewById(R.id.steering_meter_minus),
                view.findViewById(R.id.steering_meter_plus));
    }
}
