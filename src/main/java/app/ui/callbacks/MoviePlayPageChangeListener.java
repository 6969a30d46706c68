/*
 * Keeps the movie screen's overlay and back button in step with the visibility of the player
 * controls.
 */
package app.ui.callbacks;

import app.ui.binding.MoviePlayBinding;
import app.model.ProcessState;

import com.dalbetec.hondalogr_ext.enum_class.MovieType;
import com.dalbetec.hondalogr_ext.fragment.MoviePlayFragment;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import kotlin.jvm.internal.Intrinsics;

public final class MoviePlayPageChangeListener implements StyledPlayerControlView.VisibilityListener {
    public final MoviePlayBinding binding;
    public final MoviePlayFragment fragment;

    public MoviePlayPageChangeListener(MoviePlayFragment moviePlayFragment, MoviePlayBinding moviePlayBinding) {
        this.fragment = moviePlayFragment;
        this.binding = moviePlayBinding;
    }

    @Override // com.google.android.exoplayer2.ui.StyledPlayerControlView.VisibilityListener
    public final void onVisibilityChange(int i) {
        MoviePlayFragment moviePlayFragment = this.fragment;
        MoviePlayBinding moviePlayBinding = this.binding;
        int i2 = MoviePlayFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(moviePlayFragment, "this$0");
        Intrinsics.checkNotNullParameter(moviePlayBinding, "$this_apply");
        int i3 = 0;
        // The overlay is toggled only for a photograph movie that has loaded successfully, and it
        // moves opposite to the controls: controls shown (0) hides it (4), while controls hidden
        // (4 or 8) shows it (0).
        if (moviePlayFragment.getArgs().getMovieType() == MovieType.PHOTOGRAPH && moviePlayFragment.getViewModel().getLoadState().getValue() == ProcessState.SUCCESS) {
            moviePlayBinding.overlayView.setVisibility(i == 0 ? 4 : 0);
        }
        // The back button follows the controls: 0 keeps it visible, and any other value makes it
        // invisible (4) rather than gone.
        if (!(i == 0)) {
            i3 = 4;
        }
        moviePlayBinding.backButton.setVisibility(i3);
    }
}
