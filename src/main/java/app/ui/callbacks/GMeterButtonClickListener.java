/*
 * Switches the lap detail screen to the G-meter display. A click logs the button use and then sets
 * the fragment view model's viewMode LiveData to G_METER.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.dalbetec.hondalogr_ext.viewmodel.DataLogLapDetailViewModel;

import app.analytics.Analytics;
import app.screen.UiElementId;

public final class GMeterButtonClickListener implements View.OnClickListener {
    public final DataCaptureFragment fragment;

    @Override
    public final void onClick(View view) {
        DataCaptureFragment lapDetailFragment2 = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lapDetailFragment2, "this$0");
        Analytics.INSTANCE.logControlUse(UiElementId.LAP_DETAIL_GMETER_BUTTON);
        MutableLiveData<DataLogLapDetailViewModel.DisplayMode> viewModeData = null;
        DataLogLapDetailViewModel dataLogLapDetailViewModel = lapDetailFragment2.viewModel;
        // If the fragment has no view model, or the view model's viewMode is null, the click is
        // only logged and the display mode stays the same.
        if (dataLogLapDetailViewModel != null) {
            viewModeData = dataLogLapDetailViewModel.viewMode;
        }
        if (viewModeData != null) {
            // LiveData.setValue must run on the main thread. A click callback already runs there.
            viewModeData.setValue(DataLogLapDetailViewModel.DisplayMode.G_METER);
        }
    }

    public GMeterButtonClickListener(DataCaptureFragment lapDetailFragment2) {
        this.fragment = lapDetailFragment2;
    }
}
