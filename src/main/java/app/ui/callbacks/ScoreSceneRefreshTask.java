/*
 * Runnable applied to a scene detail fragment's view model: it marks the vehicle model content as
 * loaded, sets the load state to Complete and, if the vehicle record content is already flagged as
 * loaded, asks the fragment to update the model at the current index. Nothing happens when the
 * fragment's viewModel is null.
 */
package app.ui.callbacks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel;

import app.map.livedata.StateHolder.SimpleLoadState;
import app.model.ContentType;
import kotlin.jvm.internal.Intrinsics;

public final class ScoreSceneRefreshTask implements Runnable {
    public final AutoScoreSceneDetailFragment2 fragment;

    public ScoreSceneRefreshTask(AutoScoreSceneDetailFragment2 autoScoreSceneDetailGMeterFragment) {
        this.fragment = autoScoreSceneDetailGMeterFragment;
    }

    @Override
    public final void run() {
        AutoScoreSceneDetailFragment2 autoScoreSceneDetailGMeterFragment = this.fragment;
        Intrinsics.checkNotNullParameter(autoScoreSceneDetailGMeterFragment, "this$0");
        AutoScoreSceneDetailViewModel autoScoreSceneDetailViewModel = autoScoreSceneDetailGMeterFragment.viewModel;
        if (autoScoreSceneDetailViewModel != null) {
            // contentLoaded maps a content type to a LiveData flag; a missing entry just skips the
            // update.
            LiveData<Boolean> liveData = autoScoreSceneDetailViewModel.contentLoaded.get(ContentType.VehicleModel);
            if (liveData != null) {
                ((MutableLiveData) liveData).setValue(Boolean.TRUE);
            }
            autoScoreSceneDetailViewModel.loadState.setState(SimpleLoadState.Complete);
            LiveData<Boolean> recordLiveData = autoScoreSceneDetailViewModel.contentLoaded.get(ContentType.VehicleRecord);
            // Proceeds only when the record flag is exactly TRUE; a missing entry, null or FALSE
            // skips the update, so updateModelAt runs only once both contents are flagged as
            // loaded.
            if (recordLiveData != null ? Intrinsics.areEqual(recordLiveData.getValue(), Boolean.TRUE) : false) {
                LiveData<Integer> nowIndex = autoScoreSceneDetailGMeterFragment.viewModel.nowIndex;
                Number index;
                // Falls back to index 0 when nowIndex is null or has no value yet.
                if (nowIndex == null || (index = (Integer) nowIndex.getValue()) == null) {
                    index = 0;
                }
                Intrinsics.checkNotNullExpressionValue(index, "viewModel.nowIndex?.value?:0");
                // Passes the resolved index as an int to the fragment, which does the actual model
                // update.
                autoScoreSceneDetailGMeterFragment.updateModelAt(index.intValue());
            }
        }
    }
}
