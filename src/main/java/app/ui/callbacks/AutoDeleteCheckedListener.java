/*
 * Handles a toggle of the data-log auto-delete switch on the log-management screen. It logs an on
 * or off control use to analytics, then asks the fragment's setting view model to store the flag
 * as 1 for on or 0 for off.
 */
package app.ui.callbacks;

import android.widget.CompoundButton;

import app.analytics.Analytics;
import app.screen.UiElementId;
import app.ui.binding.FragmentLogManagementBinding;

import com.dalbetec.hondalogr_ext.fragment.LogManagementFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AutoDeleteCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final LogManagementFragment fragment;

    public AutoDeleteCheckedListener(LogManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        LogManagementFragment this$0 = this.fragment;
        int i2 = LogManagementFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentLogManagementBinding settingsBinding = this$0.binding;
        if (settingsBinding != null) {
            // The new state is read back from the bound switch, not from the callback's boolean
            // argument.
            if (settingsBinding.swLogManagementDataLog.isChecked()) {
                Analytics analytics = Analytics.INSTANCE;
                Analytics.INSTANCE.logControlUse(UiElementId.SETTING_LOG_MANAGEMENT_AUTO_DELETE_DATA_LOG_ON);
                this$0.getSettingViewModel().updateDataLogAutoDelete(1);
                return;
            }
            Analytics analytics2 = Analytics.INSTANCE;
            Analytics.INSTANCE.logControlUse(UiElementId.SETTING_LOG_MANAGEMENT_AUTO_DELETE_DATA_LOG_OFF);
            this$0.getSettingViewModel().updateDataLogAutoDelete(0);
            return;
        }
        // Reached only when the fragment's binding is unset; this call throws, so nothing is
        // logged or saved.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
