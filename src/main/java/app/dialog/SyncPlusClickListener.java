/*
 * Logs use of the sync plus button and calls increaseOffset on the dialog once per tap.
 */
package app.dialog;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;
import kotlin.jvm.internal.Intrinsics;

public final class SyncPlusClickListener implements View.OnClickListener {
    public final MovieSyncDialog fragment;

    public SyncPlusClickListener(MovieSyncDialog moviePlayFragment2) {
        this.fragment = moviePlayFragment2;
    }

    @Override
    public final void onClick(View view) {
        MovieSyncDialog moviePlayFragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(moviePlayFragment2, "this$0");
        // The log happens before the offset change, so the tap is recorded even if increaseOffset
        // throws.
        Analytics.INSTANCE.logControlUse(UiElementId.MOVIE_PLAY_SYNC_CORRECTION_PLUS_BUTTON);
        moviePlayFragment2.increaseOffset();
    }
}
