package app.ui.callbacks;

import android.view.View;

import com.dalbetec.hondalogr_ext.fragment.MoviePhotographFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * The recording screen's back button: each click opens the movie list. Nothing here guards
 * repeated clicks, so every click navigates again.
 */
public final class MoviePhotographClickListener implements View.OnClickListener {
    public final MoviePhotographFragment fragment;

    public MoviePhotographClickListener(MoviePhotographFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = MoviePhotographFragment.DEFAULT_STATE;
        MoviePhotographFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.navigateToMovieList();
    }
}
