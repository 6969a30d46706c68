/*
 * A single shared Runnable whose run makes no visible change; it only reads a static field of the
 * photograph fragment.
 */
package app.ui.callbacks;

import com.dalbetec.hondalogr_ext.fragment.MoviePhotographFragment;

public final class MoviePhotographEmptyRunnable implements Runnable {
    public static final MoviePhotographEmptyRunnable INSTANCE = new MoviePhotographEmptyRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        int i = MoviePhotographFragment.DEFAULT_STATE;
    }
}
