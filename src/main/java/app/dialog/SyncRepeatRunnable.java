/*
 * Lowers the dialog's sync offset and posts the dialog's pendingTask again 100 ms later. After the
 * initial 500 ms long-press delay, the offset therefore keeps dropping about ten times a second
 * until the touch listener removes and clears the task.
 */
package app.dialog;

import android.os.Handler;
import kotlin.jvm.internal.Intrinsics;

public final class SyncRepeatRunnable implements Runnable {
    public final MovieSyncDialog fragment;

    public SyncRepeatRunnable(MovieSyncDialog moviePlayFragment2) {
        this.fragment = moviePlayFragment2;
    }

    @Override
    public final void run() {
        MovieSyncDialog moviePlayFragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(moviePlayFragment2, "this$0");
        moviePlayFragment2.decreaseOffset();
        Handler handler = moviePlayFragment2.handler;
        // The runnable reposts pendingTask rather than this. checkNotNull throws if the task has
        // already been cleared.
        Runnable runnable = moviePlayFragment2.pendingTask;
        Intrinsics.checkNotNull(runnable);
        handler.postDelayed(runnable, 100);
    }
}
