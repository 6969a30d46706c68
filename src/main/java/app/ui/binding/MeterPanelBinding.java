/*
 * Wraps the accel meter view. bind() looks up the drawer, the image and the title in an inflated
 * view_accel_meter and passes them to the constructor. It keeps those three and drops the root,
 * the six guidelines and the first of its two texts.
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

public final class MeterPanelBinding {
    public final MeterDrawerView meterDrawer;
    public final ImageView icon;
    public final TextView title;

    public MeterPanelBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull MeterDrawerView meterDrawer,
        @NonNull Guideline guideline_0_2,
        @NonNull Guideline guideline_0_33,
        @NonNull Guideline guideline_0_6,
        @NonNull Guideline guideline_0_66,
        @NonNull Guideline guideline_0_68,
        @NonNull Guideline guideline_0_7,
        @NonNull ImageView imageView11,
        @NonNull TextView textView_22,
        @NonNull TextView textView_23
    ) {
        this.meterDrawer = meterDrawer;
        this.icon = imageView11;
        // title is the last parameter, textView_23; textView_22 is not stored, which is why bind()
        // passes null in that slot.
        this.title = textView_23;
    }

    /** Binds view_accel_meter; the guidelines are not stored, so none is looked up. */
    @NonNull
    public static MeterPanelBinding bind(@NonNull View view) {
        // view must be a ConstraintLayout, or the cast throws ClassCastException.
        return new MeterPanelBinding((ConstraintLayout) view, view.findViewById(R.id.accel_meter_drawer),
                null, null, null, null, null, null, view.findViewById(R.id.accel_meter_image),
                null, view.findViewById(R.id.accel_meter_title));
    }
}
