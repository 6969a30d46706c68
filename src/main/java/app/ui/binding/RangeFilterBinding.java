/*
 * Binds the movie edit screen. inflate() inflates fragment_movie_edit with the caller's parent and
 * attach flag, then looks up five views in the result. It stores them, with the root, in six
 * fields under general names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.honda.logr2.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.RangeSlider;

public final class RangeFilterBinding {
    public final ConstraintLayout root;
    public final ImageView icon1;
    public final LinearLayout rangeContainer;
    public final RangeSlider rangeSlider;
    public final TextView rangeLabel;
    public final ImageView icon2;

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

    /** Inflates and binds the movie edit screen (fragment_movie_edit). */
    public static RangeFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, inflate returns parent rather than the inflated layout, so
        // the lookups search parent and the cast requires parent itself to be a ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_movie_edit, parent, attachToParent);
        // icon1 gets the back button image and icon2 the frame image, and rangeLabel is the
        // TextView with the save button id.
        return new RangeFilterBinding((ConstraintLayout) root,
            root.findViewById(R.id.movie_edit_back_button_image),
            root.findViewById(R.id.movie_edit_range_container),
            root.findViewById(R.id.movie_edit_range_slider),
            root.findViewById(R.id.movie_edit_save_button),
            root.findViewById(R.id.movie_edit_frame_image));
    }
}
