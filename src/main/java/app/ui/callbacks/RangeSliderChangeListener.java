/*
 * Passes each range slider value change to the movie edit view model as an integer slider value.
 */
package app.ui.callbacks;

import com.google.android.material.slider.RangeSlider;
import com.dalbetec.hondalogr_ext.fragment.MovieEditFragment;

/**
 * 動画再生の設定情報を設定するクラス
 */
public final class RangeSliderChangeListener implements RangeSlider.OnChangeListener {

    public final MovieEditFragment fragment;

    public RangeSliderChangeListener(MovieEditFragment movieEditFragment) {
        this.fragment = movieEditFragment;
    }

    @Override
    public final void onValueChange(RangeSlider obj, float value, boolean fromUser) {
        MovieEditFragment fragment = this.fragment;
        RangeSlider rangeSlider = (RangeSlider) obj;
        int defaultIndex = MovieEditFragment.DEFAULT_INDEX;

        // The int cast truncates toward zero, so 12.9 becomes 12; fromUser is not checked, so
        // changes made in code are forwarded too.
        fragment.getViewModel().setSliderValue((int) value);
    }
}
