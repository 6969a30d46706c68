/*
 * Click handler on the mixed-movie play screen that leaves the screen by calling the fragment's
 * navigateBack.
 */
package app.ui.callbacks;

import android.view.View;

import com.dalbetec.hondalogr_ext.fragment.MovieMixPlayFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MovieMixPlayClickListener implements View.OnClickListener {
    public final MovieMixPlayFragment fragment;

    public MovieMixPlayClickListener(MovieMixPlayFragment movieMixPlayFragment) {
        this.fragment = movieMixPlayFragment;
    }

    @Override
    public final void onClick(View view) {
        MovieMixPlayFragment fragment = this.fragment;
        int i = MovieMixPlayFragment.index;
        // Throws NullPointerException before navigating if the listener was built without a
        // fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.navigateBack();
    }
}
