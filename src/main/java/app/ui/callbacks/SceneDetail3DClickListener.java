/*
 * Switches the auto-score scene detail screen to its 3D model view. It logs the 3D button use,
 * then sets the view model's viewMode live data to ThreeDmodel so that observers of viewMode
 * receive the new mode.
 */
package app.ui.callbacks;

import android.view.View;
import androidx.lifecycle.MutableLiveData;

import app.analytics.Analytics;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel;

public final class SceneDetail3DClickListener implements View.OnClickListener {
    public final AutoScoreSceneDetailFragment2 owner;

    public SceneDetail3DClickListener(AutoScoreSceneDetailFragment2 autoScoreSceneDetailFragment2) {
        this.owner = autoScoreSceneDetailFragment2;
    }

    @Override
    public final void onClick(View view) {
        AutoScoreSceneDetailFragment2 autoScoreSceneDetailFragment2 = this.owner;
        int defaultIndex = AutoScoreSceneDetailFragment2.DEFAULT_INDEX;
        Analytics.INSTANCE.logControlUse(UiElementId.SCENE_DETAIL_3D_BUTTON);
        AutoScoreSceneDetailViewModel autoScoreSceneDetailViewModel = autoScoreSceneDetailFragment2.viewModel;
        // If either the fragment's viewModel or its viewMode is null, the update below is skipped
        // instead of throwing, so the tap is logged but nothing changes.
        MutableLiveData<AutoScoreSceneDetailViewModel.ViewMode> viewModeData = null;
        if (autoScoreSceneDetailViewModel != null) {
            viewModeData = autoScoreSceneDetailViewModel.viewMode;
        }
        if (viewModeData != null) {
            // MutableLiveData.setValue must be called on the main thread, which a click callback
            // is, and it delivers the value to active observers synchronously.
            viewModeData.setValue(AutoScoreSceneDetailViewModel.ViewMode.ThreeDmodel);
        }
    }
}
