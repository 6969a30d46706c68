package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.dalbetec.hondalogr_ext.view.MovieOverlayView;

import jp.co.honda.logr2.R;

public final class MoviePlayBinding {
    public final StyledPlayerView playerView;
    public final MovieOverlayView overlayView;

    public final ConstraintLayout root;

    public final ImageView backButton;

    /**
     * startY is the MovieOverlayView stored as overlayView, and labelSelectBrightness is the
     * StyledPlayerView stored as playerView.
     */
    public MoviePlayBinding(@NonNull ConstraintLayout root, @NonNull ImageView backButton, @NonNull MovieOverlayView startY, @NonNull StyledPlayerView labelSelectBrightness) {
        this.root = root;
        this.backButton = backButton;
        this.overlayView = startY;
        this.playerView = labelSelectBrightness;
    }

    /**
     * Inflates fragment_movie_play without a parent, so layout_ attributes on its root are ignored
     * until a caller attaches it. All three child views are required.
     */
    @NonNull
    public static MoviePlayBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_movie_play, null, false);
        // id always holds the view looked up last, so a failure reports the first one missing.
        int id = R.id.back_button_image;
        ImageView backButton = rootView.findViewById(R.id.back_button_image);
        if (backButton != null) {
            id = R.id.overlay_view;
            MovieOverlayView movieOverlayView = rootView.findViewById(R.id.overlay_view);
            if (movieOverlayView != null) {
                id = R.id.player_view;
                StyledPlayerView selectItem = rootView.findViewById(R.id.player_view);
                if (selectItem != null) {
                    // The cast throws ClassCastException if the layout's root is not a
                    // ConstraintLayout.
                    MoviePlayBinding layoutId = new MoviePlayBinding((ConstraintLayout) rootView, backButton, movieOverlayView, selectItem);
                    return layoutId;
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into a readable name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
