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
}
