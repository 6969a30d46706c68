/*
 * Click handler for the position button in vs mode. It stops playback, switches the graph axis to
 * position when the start button is enabled, and logs the click.
 */
package app.ui.callbacks;

import android.view.View;

import com.dalbetec.hondalogr_ext.fragment.VsModeFragment;

import app.analytics.Analytics;
import app.model.PlaybackState;
import e.h.a.o.model.GraphAxis;
import app.screen.UiElementId;
import app.ui.binding.MainScreenBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VsPositionClickListener implements View.OnClickListener {
    public final MainScreenBinding binding;
    public final VsModeFragment fragment;

    public VsPositionClickListener(VsModeFragment vsModeFragment, MainScreenBinding mainScreenBinding) {
        this.fragment = vsModeFragment;
        this.binding = mainScreenBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VsModeFragment vsModeFragment = this.fragment;
        MainScreenBinding mainScreenBinding = this.binding;
        int i2 = VsModeFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(vsModeFragment, "this$0");
        Intrinsics.checkNotNullParameter(mainScreenBinding, "$this_apply");
        // Playback is stopped before the enabled check, so every click stops playback even when
        // the axis is not changed.
        vsModeFragment.getVsModeViewModel().getPlaybackState().setValue(PlaybackState.Stop);
        // The axis switch depends on the start button's enabled state in the passed binding, not
        // on the clicked view.
        if (mainScreenBinding.startButton.isEnabled()) {
            vsModeFragment.getVsModeViewModel().getAxisType().setValue(GraphAxis.POSITION);
        }
        Analytics.INSTANCE.logControlUse(UiElementId.VS_POSITION_BUTTON);
    }
}
