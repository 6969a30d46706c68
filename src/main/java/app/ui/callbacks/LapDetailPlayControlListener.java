/*
 * Handles clicks on the lap detail play control. It reads the current playback state from the
 * fragment's view model, logs which control was used to Analytics, and writes the next state back
 * into the same LiveData.
 */
package app.ui.callbacks;

import android.view.View;

import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment;

import app.analytics.Analytics;
import app.screen.UiElementId;
import app.model.PlaybackState;
import kotlin.jvm.internal.Intrinsics;

public final class LapDetailPlayControlListener
implements View.OnClickListener {
    public final LapDetailFragment fragment;

    public LapDetailPlayControlListener(LapDetailFragment lapDetailFragment) {
        this.fragment = lapDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        LapDetailFragment lapDetailFragment = this.fragment;
        int n2 = LapDetailFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(lapDetailFragment, "this$0");
        // Intrinsics.checkNotNull throws if playState holds no value yet, so the state must be set
        // before the first click.
        Object state = lapDetailFragment.getLapDetailViewModel().playState.getValue();
        Intrinsics.checkNotNull(state);
        n2 = ((PlaybackState)state).ordinal();
        // Ordinal 0 starts playback, 1 sets Stop, and 2 rewinds to position 0 and plays again; any
        // other ordinal does nothing. Reordering the PlaybackState constants changes which branch
        // runs.
        if (n2 != 0) {
            if (n2 != 1) {
                if (n2 == 2) {
                    Analytics.INSTANCE.logControlUse(UiElementId.LAP_DETAIL_CONTROL_BUTTON_REWIND);
                    // The seek is reset before Play is set, so observers reacting to the Play
                    // change already see position 0.
                    lapDetailFragment.getLapDetailViewModel().seekPosition.setValue(0);
                    lapDetailFragment.getLapDetailViewModel().playState.setValue(PlaybackState.Play);
                }
            } else {
                Analytics.INSTANCE.logControlUse(UiElementId.LAP_DETAIL_CONTROL_BUTTON_PAUSE);
                lapDetailFragment.getLapDetailViewModel().playState.setValue(PlaybackState.Stop);
            }
        } else {
            Analytics.INSTANCE.logControlUse(UiElementId.LAP_DETAIL_CONTROL_BUTTON_PLAY);
            lapDetailFragment.getLapDetailViewModel().playState.setValue(PlaybackState.Play);
        }
    }
}
