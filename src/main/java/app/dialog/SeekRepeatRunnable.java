/*
 * Each run raises the owner's offset through increaseOffset and posts the owner's pendingTask
 * again after 100 ms, so holding the button keeps raising the offset about ten times a second
 * after the first delay.
 */
package app.dialog;

import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

public final class SeekRepeatRunnable implements Runnable {

    public final MovieSyncDialog owner;

    @Override
    public final void run() {
        MovieSyncDialog owner = this.owner;
        owner.increaseOffset();
        // Re-schedule itself while the button stays pressed
        Handler handler = owner.handler;
        Runnable runnable = owner.pendingTask;
        Intrinsics.checkNotNull(runnable);
        handler.postDelayed(runnable, 100L);
    }

    public SeekRepeatRunnable(MovieSyncDialog owner) {
        this.owner = owner;
    }

}
