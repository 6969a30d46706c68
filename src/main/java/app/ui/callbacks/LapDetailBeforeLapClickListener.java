/*
 * Moves lap detail playback back to the previous lap. After logging the tap, it asks the view
 * model for the previous lap's snapshot and seeks the fragment to that snapshot's start stamp.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.data.prefs.PrefsSnapshot;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment;

public final class LapDetailBeforeLapClickListener implements View.OnClickListener {
    public final LapDetailFragment owner;

    public LapDetailBeforeLapClickListener(LapDetailFragment lapDetailFragment) {
        this.owner = lapDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        LapDetailFragment lapDetailFragment = this.owner;
        int defaultIndex = LapDetailFragment.DEFAULT_INDEX;
        Analytics.INSTANCE.logControlUse(UiElementId.LAP_DETAIL_BEFORE_LAP_BUTTON);
        PrefsSnapshot snapshot = lapDetailFragment.getLapDetailViewModel().previousLap();
        // If the view model returns null or the snapshot has no start stamp, the tap is still
        // logged but playback stays where it is.
        if (snapshot != null) {
            Number startStamp = snapshot.getStartStamp();
            if (startStamp != null) {
                lapDetailFragment.seekTo(startStamp.longValue());
            }
        }
    }
}
