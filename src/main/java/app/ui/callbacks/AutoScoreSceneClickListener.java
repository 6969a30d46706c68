package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.datalog.adapter.FragmentListAdapter;
import app.model.PlaybackState;
import app.screen.UiElementId;
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment;

// 動画再生
public final class AutoScoreSceneClickListener implements View.OnClickListener {

    public final AutoScoreSceneDetailFragment fragment;

    public AutoScoreSceneClickListener(AutoScoreSceneDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        AutoScoreSceneDetailFragment fragment = this.fragment;
        int initialIndex = AutoScoreSceneDetailFragment.INITIAL_INDEX;
        o.a.a.a_4.a("btPlay push");

        // The ordinal picks the action: 0 logs play start and passes Play, 1 logs play end and
        // passes Stop, 2 restarts playback. Other ordinals do nothing.
        int ordinal = fragment.getSceneViewModel().playState.d().ordinal();
        if (ordinal == 0) {
            Analytics analytics = Analytics.INSTANCE;
            Analytics.logControlUse(UiElementId.SCENE_DETAIL_PLAY_START);
            fragment.getSceneViewModel().playState.i(PlaybackState.Play);
        } else if (ordinal == 1) {
            Analytics analytics2 = Analytics.INSTANCE;
            Analytics.logControlUse(UiElementId.SCENE_DETAIL_PLAY_END);
            fragment.getSceneViewModel().playState.i(PlaybackState.Stop);
        } else if (ordinal == 2) {
            Analytics analytics3 = Analytics.INSTANCE;
            Analytics.logControlUse(UiElementId.SCENE_DETAIL_PLAY_RESTART);
            // Every panel is reset. The page used is the adapter's entry at the panel position if
            // present and non-null, else the one held in pagesByPanel, else null.
            for (AutoScoreSceneDetailFragment.DetailPanel panel : AutoScoreSceneDetailFragment.DetailPanel.values()) {
                b.a.a.r screenFragment = null;
                FragmentListAdapter fragmentListAdapter = fragment.pagerAdapter;
                // 一覧から取得できなかった場合のみ保持中のページを使う
                found: {
                    if (fragmentListAdapter != null) {
                        int position = panel.position;
                        // A position past the list end skips the list, so get cannot throw.
                        if (position < fragmentListAdapter.fragments.size()) {
                            Object page = fragmentListAdapter.fragments.get(position);
                            screenFragment = (b.a.a.r) page;
                        }
                        if (screenFragment != null) {
                            break found;
                        }
                    }
                    if (fragment.pagesByPanel.containsKey(panel)) {
                        screenFragment = fragment.pagesByPanel.get(panel);
                    }
                }
                panel.resetPage(screenFragment);
            }
            // Pages are reset and the position is sought to 0 before Play is passed, so the
            // restart begins from the start.
            fragment.seekTo(0);
            fragment.getSceneViewModel().playState.i(PlaybackState.Play);
        }
    }
}
