/*
 * Click handler that moves the scene detail screen to the previous scene. It logs the click, reads
 * the current scene list from the view model's live data, and selects the previous entry's sceneId
 * when one exists.
 */
package app.ui.callbacks;

import android.view.View;

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment;
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel;

import app.analytics.Analytics;
import app.screen.UiElementId;

import kotlin.jvm.internal.Intrinsics;

public final class BeforeSceneClickListener implements View.OnClickListener {
    public final AutoScoreSceneDetailFragment fragment;

    public BeforeSceneClickListener(AutoScoreSceneDetailFragment autoScoreSceneDetailFragment) {
        this.fragment = autoScoreSceneDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AutoScoreSceneDetailFragment autoScoreSceneDetailFragment = this.fragment;
        int i2 = AutoScoreSceneDetailFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(autoScoreSceneDetailFragment, "this$0");
        Analytics.INSTANCE.logControlUse(UiElementId.SCENE_DETAIL_BEFORE_SCENE);
        AutoScoreSceneDetailViewModel.SceneList sceneList = autoScoreSceneDetailFragment.getViewModel().sceneListData.getValue();
        AutoScoreSceneDetailViewModel.SceneList.SceneEntry sceneEntry;
        // A list that has not been loaded (null) and a list whose previousScene is null both end
        // with no selection. The analytics event above is logged in either case.
        if (sceneList != null) {
            sceneEntry = sceneList.previousScene;
        } else {
            sceneEntry = null;
        }
        if (sceneEntry != null) {
            autoScoreSceneDetailFragment.selectScene(sceneEntry.sceneId);
        }
    }
}
