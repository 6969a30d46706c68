/*
 * Click handler that passes the click straight to the movie-edit fragment's navigateToMovies, with
 * no logging or other checks beyond Kotlin's null check on the fragment.
 */
package app.ui.callbacks;

import android.view.View;

import com.dalbetec.hondalogr_ext.fragment.MovieEditFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MovieEditClickListener implements View.OnClickListener {
    public final MovieEditFragment fragment;

    public MovieEditClickListener(MovieEditFragment movieEditFragment) {
        this.fragment = movieEditFragment;
    }

    @Override
    public final void onClick(View view) {
        MovieEditFragment movieEditFragment = this.fragment;
        int defaultIndex = MovieEditFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(movieEditFragment, "this$0");
        movieEditFragment.navigateToMovies();
    }
}
