/*
 * Handles the VS mode playback control button by acting on the view model's playback state and
 * logging each press. Ordinal 0 sets Play, ordinal 1 sets Stop, and ordinal 2 rewinds by resetting
 * the tab index to 0 and setting Play. The state must hold a value, since its ordinal is read
 * directly.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics.Analytics;
import app.datalog.adapter.FragmentListAdapter;
import app.model.PlaybackState;
import app.screen.UiElementId;
import com.dalbetec.hondalogr_ext.fragment.VsModeFragment;

import java.util.Objects;

/**
 * VSモードの再生コントロールの各ボタンのクリック補助クラス
 */
public final class VsModeClickListener implements View.OnClickListener {

    public final VsModeFragment fragment;

    public VsModeClickListener(VsModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        VsModeFragment fragment = this.fragment;
        int defaultIndex = VsModeFragment.DEFAULT_INDEX;
        // An ordinal above 2 matches no branch, so the click then does nothing, not even logging.
        int ordinal = fragment.getVsModeViewModel().getPlaybackState().getValue().ordinal();
        if (ordinal == 0) {
            Analytics analytics = Analytics.INSTANCE;
            Analytics.INSTANCE.logControlUse(UiElementId.VS_CONTROL_BUTTON_PLAY);
            fragment.getVsModeViewModel().getPlaybackState().setValue(PlaybackState.Play);
        } else if (ordinal == 1) {
            Analytics analytics2 = Analytics.INSTANCE;
            Analytics.INSTANCE.logControlUse(UiElementId.VS_CONTROL_BUTTON_PAUSE);
            fragment.getVsModeViewModel().getPlaybackState().setValue(PlaybackState.Stop);
        } else if (ordinal == 2) {
            Analytics analytics3 = Analytics.INSTANCE;
            Analytics.INSTANCE.logControlUse(UiElementId.VS_CONTROL_BUTTON_REWIND);
            // On rewind the tab index returns to 0 before the playback state is set to Play.
            fragment.getVsModeViewModel().getTabIndex().setValue(0);
            fragment.getVsModeViewModel().getPlaybackState().setValue(PlaybackState.Play);
            for (VsModeFragment.ComparePage comparePage : VsModeFragment.ComparePage.values()) {
                Fragment screenFragment = null;
                FragmentListAdapter fragmentListAdapter = fragment.getPagerview();
                // 一覧から取得できなかった場合のみ保持中のページを参照する
                found: {
                    if (fragmentListAdapter != null) {
                        int order = comparePage.getDeferredOrder();
                        if (order < fragmentListAdapter.fragments.size()) {
                            Object page = fragmentListAdapter.fragments.get(order);
                            screenFragment = (Fragment) page;
                        }
                        if (screenFragment != null) {
                            break found;
                        }
                    }
                    if (fragment.getPages().containsKey(comparePage)) {
                        Fragment storedFragment = fragment.getPages().get(comparePage);
                    }
                }
                Objects.requireNonNull(comparePage);
            }
            fragment.getVsModeViewModel().getTabIndex().setValue(0);
        }
    }
}
