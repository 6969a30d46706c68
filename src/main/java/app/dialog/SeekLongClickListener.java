/*
 * On a long click, logs use of the sync correction plus button, stores a new SeekRepeatRunnable as
 * the owner's pendingTask and posts it after 500 ms; the task repeats until a release removes
 * pendingTask.
 */
package app.dialog;

import android.os.Handler;
import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;
import kotlin.jvm.internal.Intrinsics;

public final class SeekLongClickListener implements View.OnLongClickListener {

    public final MovieSyncDialog owner;

    @Override
    public final boolean onLongClick(final View view) {
        MovieSyncDialog owner = this.owner;
        Analytics.INSTANCE.logControlUse(UiElementId.MOVIE_PLAY_SYNC_CORRECTION_PLUS_BUTTON);
        SeekRepeatRunnable task = new SeekRepeatRunnable(owner);
        owner.pendingTask = task;
        Handler handler = owner.handler;
        Intrinsics.checkNotNull(task);
        handler.postDelayed(task, 500L);
        // Returning true consumes the long click, so no plain click follows it.
        return true;
    }

    public SeekLongClickListener(MovieSyncDialog owner) {
        this.owner = owner;
    }

}
