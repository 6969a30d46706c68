/*
 * Handles a toggle of the data-log auto-measurement switch. It logs the on or off control use,
 * then launches a coroutine in the setting view model's scope that runs an
 * UpdateLapMeasurementContinuation with the switch state. The launched job is stored back in the
 * view model, and each later toggle checks that stored job before starting another update.
 */
package app.ui.callbacks;

import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelKt;

import app.analytics.Analytics;
import app.screen.UiElementId;
import app.ui.binding.SwitchBinding;
import app.viewmodel.jobs.UpdateLapMeasurementContinuation;

import com.dalbetec.hondalogr_ext.fragment.DataLogSettingFragment;
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class AutoMeasurementCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DataLogSettingFragment fragment;

    public AutoMeasurementCheckedListener(DataLogSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        UiElementId uiElementId;
        DataLogSettingFragment this$0 = this.fragment;
        int i2 = DataLogSettingFragment.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SwitchBinding switchBinding = this$0.binding;
        if (switchBinding != null) {
            // The state comes from the bound switch rather than the callback's boolean argument,
            // and it picks which analytics element id is logged.
            if (switchBinding.toggleSwitch.isChecked()) {
                uiElementId = UiElementId.SETTING_DATA_LOG_AUTO_MEASUREMENT_ON;
            } else {
                uiElementId = UiElementId.SETTING_DATA_LOG_AUTO_MEASUREMENT_OFF;
            }
            Analytics analytics = Analytics.INSTANCE;
            Analytics.INSTANCE.logControlUse(uiElementId);
            SettingViewModel viewModel = this$0.getSettingViewModel();
            SwitchBinding switchBinding2 = this$0.binding;
            if (switchBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Captured once into a local, so the coroutine works with the state seen at the time
            // of this toggle.
            boolean isChecked = switchBinding2.toggleSwitch.isChecked();
            // Launch the update only when no earlier update is still running
            Job lapMeasurementJob = viewModel.getActiveJob();
            // A toggle made while the stored job is still active is logged to analytics but starts
            // no new update.
            if (lapMeasurementJob == null || !lapMeasurementJob.isActive()) {
                // The new job replaces the stored one, and that stored job is what the next
                // toggle's isActive check looks at.
                viewModel.setActiveJob(BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UpdateLapMeasurementContinuation(viewModel, isChecked).execute(continuation)));
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
