/*
 * Hands a click on its view to the movie-play fragment's navigateBack, without regard to which
 * view was clicked.
 */
package app.ui.callbacks;

import android.view.View;

import com.dalbetec.hondalogr_ext.fragment.MoviePlayFragment;

public final class MoviePlayClickListener implements View.OnClickListener {
    public final MoviePlayFragment fragment;

    public MoviePlayClickListener(MoviePlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        fragment.navigateBack();
    }
}
