package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.model.AnalyticsEvent.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment;
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel;

import h.y.c.m_2;

public final class SceneDetailClickListener implements View.OnClickListener {
    public final AutoScoreSceneDetailFragment fragment;

    public SceneDetailClickListener(AutoScoreSceneDetailFragment autoScoreSceneDetailFragment) {
        this.fragment = autoScoreSceneDetailFragment;
    }

    /**
     * The control use is logged even when nothing is shown.
     */
    @Override
    public final void onClick(View view) {
        AutoScoreSceneDetailViewModel.SceneList.SceneEntry sceneEntry;
        AutoScoreSceneDetailFragment autoScoreSceneDetailFragment = this.fragment;
        int initialIndex = AutoScoreSceneDetailFragment.INITIAL_INDEX;
        m_2.h(autoScoreSceneDetailFragment, "this$0");
        Analytics analytics = Analytics.INSTANCE;
        Analytics.logControlUse(UiElementId.SCENE_DETAIL_AFTER_SCENE);
        AutoScoreSceneDetailViewModel.SceneList sceneList = autoScoreSceneDetailFragment.getViewModel().sceneListData.d();
        // A missing scene list or a null nextScene leaves the current scene on screen.
        if (sceneList != null) {
            sceneEntry = sceneList.nextScene;
        } else {
            sceneEntry = null;
        }
        if (sceneEntry != null) {
            autoScoreSceneDetailFragment.showScene(sceneEntry.sceneId);
        }
    }
}
