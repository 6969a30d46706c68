/*
 * Handles the time button in VS mode. It stops playback on every tap, switches the graph axis to
 * elapsed time only while the stop button is enabled, and logs the control use last.
 */
package app.ui.callbacks;

import android.view.View;

import app.ui.binding.MainScreenBinding;
import app.model.PlaybackState;
import e.h.a.o.model.GraphAxis;

import com.dalbetec.hondalogr_ext.fragment.VsModeFragment;

/**
 * タイムボタン タップリスナ
 */
public final class VsModeTimeButtonClickListener implements View.OnClickListener {
    public final VsModeFragment fragment;
    public final MainScreenBinding binding;

    @Override
    public final void onClick(View v) {
        // Playback is set to Stop unconditionally, before the stop button's enabled state is read.
        fragment.getVsModeViewModel().getPlaybackState().setValue(PlaybackState.Stop);

        // グラフの座標軸表示を経過時間表示に切り替える。
        if (binding.stopButton.isEnabled()) {
            // When the stop button is disabled, the axis type keeps its current value.
            fragment.getVsModeViewModel().getAxisType().setValue(GraphAxis.TIME);
        }

        // Logging comes after the state changes, so the event is recorded whether or not the axis
        // switched.
        app.analytics.Analytics.INSTANCE.logControlUse(app.screen.UiElementId.VS_TIME_BUTTON);
    }

    public VsModeTimeButtonClickListener(VsModeFragment fragment, MainScreenBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }
}
