/*
 * Wraps the break_meter view: a MeterDrawerView, an icon and two texts. bind() looks up four views
 * inside an already inflated view and passes null for the six guideline slots. The constructor
 * does not keep the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.honda.logr2.R;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dalbetec.hondalogr_ext.view.MeterDrawerView;

public final class MeterInfoBinding {
    public final MeterDrawerView meterDrawer;
    public final ImageView icon;
    public final TextView primaryText;
    public final TextView secondaryText;

    public MeterInfoBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull MeterDrawerView meterDrawer,
        @NonNull Guideline guideline15,
        @NonNull Guideline guideline16,
        @NonNull Guideline guideline17,
        @NonNull Guideline guideline18,
        @NonNull Guideline guideline19,
        @NonNull Guideline guideline20,
        @NonNull ImageView imageView8,
        @NonNull TextView textView,
        @NonNull TextView textView2
    ) {
        this.meterDrawer = meterDrawer;
        this.icon = imageView8;
        // primaryText is bound to break_meter_unit_text and secondaryText to break_meter_max_text,
        // following the order of the last two arguments in bind().
        this.primaryText = textView;
        this.secondaryText = textView2;
    }

    /** Binds view_break_meter; the guidelines are not stored, so none is looked up. */
    @NonNull
    public static MeterInfoBinding bind(@NonNull View view) {
        // The view must be a ConstraintLayout, or the cast throws ClassCastException. The drawer
        // comes second, ahead of the six guideline nulls.
        return new MeterInfoBinding((ConstraintLayout) view, view.findViewById(R.id.break_meter_drawer),
                null, null, null, null, null, null, view.findViewById(R.id.break_meter_image),
                view.findViewById(R.id.break_meter_unit_text), view.findViewById(R.id.break_meter_max_text));
    }
}
