/*
 * Click handler for the next-scene control on the scene-detail screen. It logs the click, reads
 * the current scene list from the view model's LiveData, and shows the next scene when there is
 * one.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment;
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SceneDetailClickListener implements View.OnClickListener {
    public final AutoScoreSceneDetailFragment fragment;

    public SceneDetailClickListener(AutoScoreSceneDetailFragment autoScoreSceneDetailFragment) {
        this.fragment = autoScoreSceneDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        AutoScoreSceneDetailViewModel.SceneList.SceneEntry sceneEntry;
        AutoScoreSceneDetailFragment autoScoreSceneDetailFragment = this.fragment;
        int initialIndex = AutoScoreSceneDetailFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(autoScoreSceneDetailFragment, "this$0");
        Analytics analytics = Analytics.INSTANCE;
        Analytics.INSTANCE.logControlUse(UiElementId.SCENE_DETAIL_AFTER_SCENE);
        // getValue returns null before the first emission.
        AutoScoreSceneDetailViewModel.SceneList sceneList = autoScoreSceneDetailFragment.getViewModel().sceneListData.getValue();
        if (sceneList != null) {
            sceneEntry = sceneList.nextScene;
        } else {
            sceneEntry = null;
        }
        // A null list or a null nextScene ends the click after logging, with the current scene
        // left on screen.
        if (sceneEntry != null) {
            autoScoreSceneDetailFragment.showScene(sceneEntry.sceneId);
        }
    }
}
