/*
 * When run, marks a lap's chart as loaded: it turns on the VehicleModel sensor flag in the
 * fragment's view model and moves chartState to Complete.
 */
package app.ui.callbacks;

import androidx.lifecycle.MutableLiveData;

import app.map.livedata.StateHolder;
import app.model.ContentType;
import com.dalbetec.hondalogr_ext.viewmodel.DataLogLapDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DataLogLapCompleteRunnable implements Runnable {

    public final DataCaptureFragment fragment;

    @Override
    public final void run() {
        DataCaptureFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DataLogLapDetailViewModel dataLogLapDetailViewModel = fragment.viewModel;
        // With no view model the runnable does nothing at all.
        if (dataLogLapDetailViewModel != null) {
            // The map lookup may return null, in which case only the chart state is updated.
            MutableLiveData<Boolean> enabledFlag = dataLogLapDetailViewModel.sensorEnabledFlags.get(ContentType.VehicleModel);
            if (enabledFlag != null) {
                // LiveData.setValue requires the main thread, so this runnable has to run there.
                enabledFlag.setValue(Boolean.TRUE);
            }
            dataLogLapDetailViewModel.chartState.setState(StateHolder.SimpleLoadState.Complete);
        }
    }

    public DataLogLapCompleteRunnable(DataCaptureFragment fragment) {
        this.fragment = fragment;
    }
}
