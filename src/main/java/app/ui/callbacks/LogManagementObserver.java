/*
 * Applies stored settings to the log-management screen. When the observed SettingData changes, it
 * sets the data-log and auto-score auto-delete switches from the delete settings, then attaches
 * the switches' change listeners.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import app.ui.binding.FragmentLogManagementBinding;

import com.dalbetec.hondalogr_ext.data.api.setting.SettingData;
import com.dalbetec.hondalogr_ext.fragment.LogManagementFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LogManagementObserver implements Observer {
    public final LogManagementFragment fragment;

    public LogManagementObserver(LogManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LogManagementFragment this$0 = this.fragment;
        // The value is cast to SettingData, and a null value throws at the first getDeleteSetting
        // call.
        SettingData settingData = (SettingData) obj;
        int i2 = LogManagementFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentLogManagementBinding settingsBinding = this$0.binding;
        if (settingsBinding != null) {
            // The switch is checked only when the stored value is exactly 1; 0 or any other value
            // leaves it unchecked.
            settingsBinding.swLogManagementDataLog.setChecked(settingData.getDeleteSetting().getAutoDeleteDataLog() == 1);
            FragmentLogManagementBinding settingsBinding2 = this$0.binding;
            if (settingsBinding2 != null) {
                settingsBinding2.swLogManagementAutoScore.setChecked(settingData.getDeleteSetting().getAutoDeleteAutoScore() == 1);
                FragmentLogManagementBinding settingsBinding3 = this$0.binding;
                if (settingsBinding3 != null) {
                    // On the first change no listener is attached yet, so the setChecked calls
                    // above write nothing back. On later changes, the listeners attached last time
                    // are still in place when setChecked runs. Each change installs new listener
                    // objects that replace the previous ones.
                    settingsBinding3.swLogManagementDataLog.setOnCheckedChangeListener(new AutoDeleteCheckedListener(this$0));
                    FragmentLogManagementBinding settingsBinding4 = this$0.binding;
                    if (settingsBinding4 != null) {
                        settingsBinding4.swLogManagementAutoScore.setOnCheckedChangeListener(new AutoScoreCheckListener(this$0));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
