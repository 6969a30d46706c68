/*
 * Handles the play button on the auto score scene detail screen by acting on the scene view
 * model's playback state and logging each press to analytics. Ordinal 0 sets Play, ordinal 1 sets
 * Stop, and ordinal 2 restarts. A restart resets the page of every detail panel, seeks to 0 and
 * then sets Play.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics.Analytics;
import app.datalog.adapter.FragmentListAdapter;
import app.model.PlaybackState;
import app.screen.UiElementId;
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment;

import timber.log.Timber;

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
        Timber.d("btPlay push");

        // The state must hold a value because its ordinal is read directly; an ordinal above 2
        // matches no branch, so the click does nothing, not even logging.
        int ordinal = fragment.getSceneViewModel().playState.getValue().ordinal();
        if (ordinal == 0) {
            Analytics analytics = Analytics.INSTANCE;
            Analytics.INSTANCE.logControlUse(UiElementId.SCENE_DETAIL_PLAY_START);
            fragment.getSceneViewModel().playState.setValue(PlaybackState.Play);
        } else if (ordinal == 1) {
            Analytics analytics2 = Analytics.INSTANCE;
            Analytics.INSTANCE.logControlUse(UiElementId.SCENE_DETAIL_PLAY_END);
            fragment.getSceneViewModel().playState.setValue(PlaybackState.Stop);
        } else if (ordinal == 2) {
            Analytics analytics3 = Analytics.INSTANCE;
            Analytics.INSTANCE.logControlUse(UiElementId.SCENE_DETAIL_PLAY_RESTART);
            // Each panel takes its page from the adapter's list at the panel's position when that
            // index is in range and the entry is non-null, otherwise from pagesByPanel; if neither
            // has one, resetPage receives null.
            for (AutoScoreSceneDetailFragment.DetailPanel panel : AutoScoreSceneDetailFragment.DetailPanel.values()) {
                Fragment screenFragment = null;
                FragmentListAdapter fragmentListAdapter = fragment.pagerAdapter;
                // 一覧から取得できなかった場合のみ保持中のページを使う
                found: {
                    if (fragmentListAdapter != null) {
                        int position = panel.position;
                        if (position < fragmentListAdapter.fragments.size()) {
                            Object page = fragmentListAdapter.fragments.get(position);
                            screenFragment = (Fragment) page;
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
            // Every panel is reset before the seek to 0, and Play is set only after both steps.
            fragment.seekTo(0);
            fragment.getSceneViewModel().playState.setValue(PlaybackState.Play);
        }
    }
}
