/*
 * Wraps the speed meter view: a title, a MeterDrawerView, an icon and two texts. bind() finds
 * these five views in an already inflated view_speed_meter. It passes null for all eleven
 * guideline slots, which the constructor never stores. The root is passed but not kept either.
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

public final class MeterSummaryBinding {
    public final TextView title;
    public final MeterDrawerView meterDrawer;
    public final ImageView icon;
    public final TextView value1;
    public final TextView value2;

    public MeterSummaryBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView meterThresholdTitle,
        @NonNull MeterDrawerView meterDrawer,
        @NonNull Guideline guideline2,
        @NonNull Guideline guideline1,
        @NonNull Guideline guideline10,
        @NonNull Guideline guideline3,
        @NonNull Guideline guideline7,
        @NonNull Guideline guideline5,
        @NonNull Guideline guideline9,
        @NonNull Guideline guideline8,
        @NonNull Guideline guideline110,
        @NonNull Guideline guideline4,
        @NonNull Guideline guideline6,
        @NonNull ImageView imgMeterImageDr,
        @NonNull TextView txtMeterValue1Dr,
        @NonNull TextView txtMeterValue2Dr
    ) {
        this.title = meterThresholdTitle;
        this.meterDrawer = meterDrawer;
        this.icon = imgMeterImageDr;
        // value1 is bound to speed_meter_value_text and value2 to speed_meter_unit_text, following
        // the order of the last two arguments in bind().
        this.value1 = txtMeterValue1Dr;
        this.value2 = txtMeterValue2Dr;
    }

    /** Binds view_speed_meter; the guidelines are not stored, so none is looked up. */
    @NonNull
    public static MeterSummaryBinding bind(@NonNull View view) {
        // The view must be a ConstraintLayout; the title comes second and the drawer third, before
        // the eleven guideline nulls.
        return new MeterSummaryBinding((ConstraintLayout) view, view.findViewById(R.id.speed_meter_title),
                view.findViewById(R.id.speed_meter_drawer), null, null, null, null, null, null, null, null, null, null, null,
                view.findViewById(R.id.speed_meter_image), view.findViewById(R.id.speed_meter_value_text),
                view.findViewById(R.id.speed_meter_unit_text));
    }
}
