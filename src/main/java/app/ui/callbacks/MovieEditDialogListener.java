package app.ui.callbacks;

import com.dalbetec.hondalogr_ext.fragment.MovieEditFragment;

/**
 * Keeps a reference to the movie edit fragment it was constructed with.
 */
public final class MovieEditDialogListener implements e.d.a.d.y.d_2 {
    public final MovieEditFragment fragment;

    public MovieEditDialogListener(MovieEditFragment fragment) {
        this.fragment = fragment;
    }
}
