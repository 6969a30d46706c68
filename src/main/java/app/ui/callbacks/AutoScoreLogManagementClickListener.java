/*
 * Handles the log-management control tap on the auto-score screen. It reports the tap to the
 * fragment's view model, then sets the view model's score-enabled live data to true.
 */
package app.ui.callbacks;

import android.view.View;

import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment;

public final class AutoScoreLogManagementClickListener implements View.OnClickListener {
    public final AutoScoreFragment owner;

    public AutoScoreLogManagementClickListener(AutoScoreFragment autoScoreFragment) {
        this.owner = autoScoreFragment;
    }

    @Override
    public final void onClick(View view) {
        AutoScoreFragment autoScoreFragment = this.owner;
        int defaultIndex = AutoScoreFragment.defaultIndex;
        // The tap is reported before the flag is raised, so the view model handles it while
        // score-enabled still holds its earlier value.
        autoScoreFragment.getAutoScoreViewModel().onControlTap(UiElementId.AUTO_SCORE_LOG_MANAGEMENT);
        autoScoreFragment.getAutoScoreViewModel().getScoreEnabled().setValue(Boolean.TRUE);
    }
}
