/*
 * Switches the scene-detail screen to its G-meter view on a tap by writing GMeter into the view
 * model's viewMode LiveData, so its observers react. The analytics event is logged first, even
 * when no view model is attached.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.analytics.Analytics;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AutoScoreSceneDetailGMeterClickListener implements View.OnClickListener {

    public final AutoScoreSceneDetailFragment2 owner;

    public AutoScoreSceneDetailGMeterClickListener(AutoScoreSceneDetailFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        AutoScoreSceneDetailFragment2 owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Analytics.INSTANCE.logControlUse(UiElementId.SCENE_DETAIL_G_METER_BUTTON);
        MutableLiveData<AutoScoreSceneDetailViewModel.ViewMode> viewMode;
        AutoScoreSceneDetailViewModel vm = owner.viewModel;
        // With no view model the tap only logs analytics; setValue runs on the click's main
        // thread, as LiveData requires.
        if (vm != null) {
            viewMode = vm.viewMode;
        } else {
            viewMode = null;
        }
        if (viewMode != null) {
            viewMode.setValue(AutoScoreSceneDetailViewModel.ViewMode.GMeter);
        }
    }
}
