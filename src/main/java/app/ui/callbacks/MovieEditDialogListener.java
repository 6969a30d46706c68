package app.ui.callbacks;

import com.dalbetec.hondalogr_ext.fragment.MovieEditFragment;
import com.google.android.material.slider.LabelFormatter;

/**
 * Keeps a reference to the movie edit fragment it was constructed with.
 */
public final class MovieEditDialogListener implements LabelFormatter {
    public final MovieEditFragment fragment;

    public MovieEditDialogListener(MovieEditFragment fragment) {
        this.fragment = fragment;
    }

    /** The thumb's label: the position in the movie in minutes and seconds, 65,000 ms as 1:05. */
    @Override
    public String getFormattedValue(float value) {
        int seconds = (int) value / 1000;
        return seconds / 60 + ":" + String.format("%02d", seconds % 60);
    }
}
