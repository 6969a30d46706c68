package app.dialog;

import android.os.Handler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Calls decrementSync, then reposts itself after 100 ms, so steps repeat until SyncTouchListener
 * removes the callback.
 */
public final class SyncRepeatRunnable implements Runnable {
    public final MoviePlayFragment2 fragment;

    public SyncRepeatRunnable(MoviePlayFragment2 moviePlayFragment2) {
        this.fragment = moviePlayFragment2;
    }

    @Override
    public final void run() {
        MoviePlayFragment2 moviePlayFragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(moviePlayFragment2, "this$0");
        moviePlayFragment2.decrementSync();
        Handler handler = moviePlayFragment2.handler;
        Runnable runnable = moviePlayFragment2.repeatRunnable;
        Intrinsics.checkNotNull(runnable);
        // Each step is scheduled after the previous one finishes, so slow steps stretch the
        // interval rather than piling up.
        handler.postDelayed(runnable, 100);
    }
}
