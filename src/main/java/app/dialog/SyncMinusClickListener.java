/*
 * On click, logs use of the sync correction minus button and then lowers the owner's offset once
 * through decreaseOffset; unlike the plus button, holding it schedules no repeat task.
 */
package app.dialog;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;

public final class SyncMinusClickListener implements View.OnClickListener {

    public final MovieSyncDialog owner;

    @Override
    public final void onClick(final View view) {
        MovieSyncDialog owner = this.owner;
        Analytics.INSTANCE.logControlUse(UiElementId.MOVIE_PLAY_SYNC_CORRECTION_MINUS_BUTTON);
        owner.decreaseOffset();
    }

    public SyncMinusClickListener(MovieSyncDialog owner) {
        this.owner = owner;
    }

}
