/*
 * Starts repeated offset decreases when the sync minus button is long-pressed. It logs the
 * control, stores a new SyncRepeatRunnable in the dialog's pendingTask, and posts it after 500 ms.
 * SyncTouchListener removes and clears that task when the touch ends.
 */
package app.dialog;

import android.os.Handler;
import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;
import kotlin.jvm.internal.Intrinsics;

public final class SyncLongClickListener implements View.OnLongClickListener {
    public final MovieSyncDialog fragment;

    public SyncLongClickListener(MovieSyncDialog moviePlayFragment2) {
        this.fragment = moviePlayFragment2;
    }

    @Override
    public final boolean onLongClick(View view) {
        MovieSyncDialog moviePlayFragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(moviePlayFragment2, "this$0");
        Analytics.INSTANCE.logControlUse(UiElementId.MOVIE_PLAY_SYNC_CORRECTION_MINUS_BUTTON);
        // The task is stored on the dialog so that SyncRepeatRunnable can repost it and
        // SyncTouchListener can remove it.
        moviePlayFragment2.pendingTask = new SyncRepeatRunnable(moviePlayFragment2);
        Handler handler = moviePlayFragment2.handler;
        Runnable runnable = moviePlayFragment2.pendingTask;
        Intrinsics.checkNotNull(runnable);
        handler.postDelayed(runnable, 500);
        // Returning true consumes the long press, so no ordinary click is also delivered for it.
        return true;
    }
}
