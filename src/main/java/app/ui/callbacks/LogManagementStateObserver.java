package app.ui.callbacks;

import androidx.lifecycle.Observer;

import app.model.ConnectionStatus;
import app.ui.binding.SettingsBinding;


import com.dalbetec.hondalogr_ext.fragment.LogManagementFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LogManagementStateObserver implements Observer {
    public final LogManagementFragment fragment;

    public LogManagementStateObserver(LogManagementFragment logManagementFragment) {
        this.fragment = logManagementFragment;
    }

    /**
     * Only switch-map results 1 and 2 change anything. A null status maps to -1, and any other
     * result returns without touching the controls.
     */
    @Override
    public final void onChanged(Object obj) {
        LogManagementFragment logManagementFragment = this.fragment;
        ConnectionStatus connectionStatus = (ConnectionStatus) obj;
        int defaultCode = LogManagementFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(logManagementFragment, "this$0");
        int ordinal = connectionStatus == null ? -1 : LogManagementFragment.EnumSwitchMap.$SwitchMap$e$h$a$o$x[connectionStatus.ordinal()];
        if (ordinal != 1) {
            if (ordinal == 2) {
                // Result 2 disables row2, row4, switch2, row3 and switch1, in that order.
                SettingsBinding settingsBinding = logManagementFragment.binding;
                if (settingsBinding != null) {
                    settingsBinding.row2.setEnabled(false);
                    SettingsBinding settingsBinding2 = logManagementFragment.binding;
                    if (settingsBinding2 != null) {
                        settingsBinding2.row4.setEnabled(false);
                        SettingsBinding settingsBinding3 = logManagementFragment.binding;
                        if (settingsBinding3 != null) {
                            settingsBinding3.switch2.setEnabled(false);
                            SettingsBinding settingsBinding4 = logManagementFragment.binding;
                            if (settingsBinding4 != null) {
                                settingsBinding4.row3.setEnabled(false);
                                SettingsBinding settingsBinding5 = logManagementFragment.binding;
                                if (settingsBinding5 != null) {
                                    settingsBinding5.switch1.setEnabled(false);
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reached when binding is null at any re-read. Controls changed before that point
                // keep their new state. If Intrinsics.o returns, throw null raises a
                // NullPointerException.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            return;
        }
        // Result 1 enables the same five controls, in the same order.
        SettingsBinding settingsBinding6 = logManagementFragment.binding;
        if (settingsBinding6 != null) {
            settingsBinding6.row2.setEnabled(true);
            SettingsBinding settingsBinding7 = logManagementFragment.binding;
            if (settingsBinding7 != null) {
                settingsBinding7.row4.setEnabled(true);
                SettingsBinding settingsBinding8 = logManagementFragment.binding;
                if (settingsBinding8 != null) {
                    settingsBinding8.switch2.setEnabled(true);
                    SettingsBinding settingsBinding9 = logManagementFragment.binding;
                    if (settingsBinding9 != null) {
                        settingsBinding9.row3.setEnabled(true);
                        SettingsBinding settingsBinding10 = logManagementFragment.binding;
                        if (settingsBinding10 != null) {
                            settingsBinding10.switch1.setEnabled(true);
                            return;
                        }
                    }
                }
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
