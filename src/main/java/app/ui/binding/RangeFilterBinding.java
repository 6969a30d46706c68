package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.RangeSlider;

/**
 * Stores every view passed in.
 */
public final class RangeFilterBinding {
    public final ConstraintLayout root;
    public final ImageView icon1;
    public final LinearLayout rangeContainer;
    public final RangeSlider rangeSlider;
    public final TextView rangeLabel;
    public final ImageView icon2;

    /**
     * imgFilter and imgFilter2 share a type and bind by position to icon1 and icon2. Swapping them
     * compiles silently.
     */
    public RangeFilterBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView imgFilter,
        @NonNull LinearLayout layoutSliderContainer,
        @NonNull RangeSlider slider,
        @NonNull TextView txtSliderLabel,
        @NonNull ImageView imgFilter2
    ) {
        this.root = rootView;
        this.icon1 = imgFilter;
        this.rangeContainer = layoutSliderContainer;
        this.rangeSlider = slider;
        this.rangeLabel = txtSliderLabel;
        this.icon2 = imgFilter2;
    }
}
