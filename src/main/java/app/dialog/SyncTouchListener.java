package app.dialog;

import android.view.MotionEvent;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stops the long-press repeat started by SyncLongClickListener when the finger lifts.
 */
public final class SyncTouchListener implements View.OnTouchListener {
    public final MovieSyncDialog fragment;

    public SyncTouchListener(MovieSyncDialog moviePlayFragment2) {
        this.fragment = moviePlayFragment2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MovieSyncDialog moviePlayFragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(moviePlayFragment2, "this$0");
        // Action 1 is MotionEvent.ACTION_UP and action 3 is MotionEvent.ACTION_CANCEL. Clearing the
        // field as well as removing the callback lets the next long press start cleanly.
        if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            Runnable runnable = moviePlayFragment2.pendingTask;
            if (runnable != null) {
                moviePlayFragment2.handler.removeCallbacks(runnable);
                moviePlayFragment2.pendingTask = null;
            }
        }
        // Returning false leaves the view's own touch handling in place, so click and long-click
        // detection still run.
        return false;
    }
}
