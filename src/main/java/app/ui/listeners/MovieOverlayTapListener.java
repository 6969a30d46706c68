/*
 * Click handler that records a use of the movie sync-correction change button in analytics and
 * then calls the supplied callback.
 */
package app.ui.listeners;

import android.view.View;

import com.dalbetec.hondalogr_ext.view.MovieOverlayView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MovieOverlayTapListener implements View.OnClickListener {
    public final Function0 onTappedChangeButton;

    public MovieOverlayTapListener(Function0 onTappedChangeButton) {
        this.onTappedChangeButton = onTappedChangeButton;
    }

    @Override
    public final void onClick(View view) {
        Function0 onTappedChangeButton = this.onTappedChangeButton;
        Intrinsics.checkNotNullParameter(onTappedChangeButton, "$onTappedChangeButton");

        // Logging happens first, so the event is recorded even if the callback then throws.
        app.analytics.Analytics.INSTANCE.logControlUse(
                app.screen.UiElementId.MOVIE_PLAY_SYNC_CORRECTION_CHANGE_BUTTON);

        onTappedChangeButton.invoke();
    }
}
