/*
 * Handles a tap on the lap detail's next-lap button: it logs the tap, asks the lap detail view
 * model for the next lap, and calls the fragment's seekTo with that lap's start stamp.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.data.prefs.PrefsSnapshot;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LapDetailNextLapClickListener implements View.OnClickListener {
    public final LapDetailFragment fragment;

    public LapDetailNextLapClickListener(LapDetailFragment lapDetailFragment) {
        this.fragment = lapDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LapDetailFragment lapDetailFragment = this.fragment;
        int i = LapDetailFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(lapDetailFragment, "this$0");
        Analytics analytics = Analytics.INSTANCE;
        Analytics.INSTANCE.logControlUse(UiElementId.LAP_DETAIL_NEXT_LAP_BUTTON);
        // nextLap may return null, and the snapshot's start stamp may be null too.
        PrefsSnapshot snapshot = lapDetailFragment.getLapDetailViewModel().nextLap();
        Long startStamp = snapshot != null ? snapshot.getStartStamp() : null;
        // When either is null the tap is only logged and nothing seeks.
        if (startStamp != null) {
            lapDetailFragment.seekTo(startStamp.longValue());
        }
    }
}
