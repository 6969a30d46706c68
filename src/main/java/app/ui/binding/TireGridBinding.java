/*
 * Holds a tire-and-G-meter grid: eight TireFrictionView instances and one GMeterView inside a
 * ConstraintLayout root laid out with guidelines. There is no lookup method, so callers find the
 * views and pass them in constructor order.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dalbetec.hondalogr_ext.view.GMeterView;
import com.dalbetec.hondalogr_ext.view.TireFrictionView;

public final class TireGridBinding {
    public final ConstraintLayout root;
    public final TireFrictionView frontLeftTire;
    public final TireFrictionView frontRightTire;
    public final TireFrictionView rearLeftTire;
    public final TireFrictionView rearRightTire;
    public final GMeterView gMeter;
    public final TireFrictionView rightTireCenter;
    public final TireFrictionView leftTireExtra;
    public final TireFrictionView rightTireExtra;
    public final TireFrictionView leftTireCenter;

    /**
     * The eight guidelines are accepted but not stored. Arguments ten to thirteen become the
     * front-left, front-right, rear-left and rear-right tires; fourteen is the G-meter; fifteen
     * and sixteen are the centre tires; seventeen and eighteen are the extra tires. All but one of
     * these share a type, so a swapped pair compiles and silently changes which view a field
     * names.
     */
    public TireGridBinding(@NonNull ConstraintLayout root, @NonNull Guideline topBar, @NonNull Guideline endXValue, @NonNull Guideline view, @NonNull Guideline rememberButton, @NonNull Guideline innerTopGuide, @NonNull Guideline innerBottomGuide, @NonNull Guideline okButton, @NonNull Guideline cancelButton, @NonNull TireFrictionView frontLeftTire, @NonNull TireFrictionView frontBottomBar, @NonNull TireFrictionView tireFL, @NonNull TireFrictionView startX, @NonNull GMeterView separatorView, @NonNull TireFrictionView leftTireCenter, @NonNull TireFrictionView rightTireCenter, @NonNull TireFrictionView crossIcon, @NonNull TireFrictionView isRememberChecked) {
        this.root = root;
        this.frontLeftTire = frontLeftTire;
        this.frontRightTire = frontBottomBar;
        this.rearLeftTire = tireFL;
        this.rearRightTire = startX;
        this.gMeter = separatorView;
        this.leftTireCenter = leftTireCenter;
        this.rightTireCenter = rightTireCenter;
        this.leftTireExtra = crossIcon;
        this.rightTireExtra = isRememberChecked;
    }
}
