/*
 * Handles a tap on the lap-detail 3D button. It records the control use with analytics, then sets
 * the fragment's view model display mode to MODEL_3D through its viewMode LiveData, which notifies
 * that LiveData's active observers.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.analytics.Analytics;
import app.screen.UiElementId;
import com.dalbetec.hondalogr_ext.viewmodel.DataLogLapDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DataLogLap3DClickListener implements View.OnClickListener {

    public final DataCaptureFragment fragment;

    @Override
    public final void onClick(View view) {
        DataCaptureFragment lapDetailFragment = this.fragment;
        int defaultIndex = DataCaptureFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(lapDetailFragment, "this$0");
        Analytics.INSTANCE.logControlUse(UiElementId.LAP_DETAIL_3D_BUTTON);
        // If the fragment has no view model yet, both null checks fall through: the tap is still
        // logged but nothing changes.
        MutableLiveData<DataLogLapDetailViewModel.DisplayMode> mutableLiveData = null;
        DataLogLapDetailViewModel dataLogLapDetailViewModel = lapDetailFragment.viewModel;
        if (dataLogLapDetailViewModel != null) {
            mutableLiveData = dataLogLapDetailViewModel.viewMode;
        }
        if (mutableLiveData != null) {
            // setValue must run on the main thread, which holds for a click handler.
            mutableLiveData.setValue(DataLogLapDetailViewModel.DisplayMode.MODEL_3D);
        }
    }

    public DataLogLap3DClickListener(DataCaptureFragment fragment) {
        this.fragment = fragment;
    }
}
