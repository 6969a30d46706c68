/*
 * Watches touches on a MovieSyncDialog control; when the finger lifts or the gesture is cancelled,
 * it removes the owner's pendingTask from its handler and clears it, which ends the repeat a long
 * click started.
 */
package app.dialog;

import android.view.MotionEvent;
import android.view.View;

public final class HoldTouchListener implements View.OnTouchListener {

    public final MovieSyncDialog owner;

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        MovieSyncDialog owner = this.owner;
        // Stop the repeating task when the finger is lifted or the touch is cancelled
        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            Runnable runnable = owner.pendingTask;
            if (runnable != null) {
                owner.handler.removeCallbacks(runnable);
                owner.pendingTask = null;
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click and long-click
        // handling still run.
        return false;
    }

    public HoldTouchListener(MovieSyncDialog owner) {
        this.owner = owner;
    }

}
