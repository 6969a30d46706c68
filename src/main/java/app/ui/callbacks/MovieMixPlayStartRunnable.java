package app.ui.callbacks;

import com.dalbetec.hondalogr_ext.fragment.MovieMixPlayFragment;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Calls setPlayWhenReady(true) on the fragment's player, so the player must be set when this runs.
 */
public final class MovieMixPlayStartRunnable implements Runnable {

  public final MovieMixPlayFragment fragment;

  public MovieMixPlayStartRunnable(MovieMixPlayFragment movieMixPlayFragment) {
    this.fragment = movieMixPlayFragment;
  }

  @Override // java.lang.Runnable
  public final void run() {
    MovieMixPlayFragment fragment = this.fragment;
    SimpleExoPlayer player = fragment.player;
    player.setPlayWhenReady(true);
  }
}
