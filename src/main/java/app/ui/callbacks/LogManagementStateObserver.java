/*
 * Observes the connection status and switches the log-management screen's five controls as a
 * group. All five are enabled for CONNECTING and disabled for DISCONNECTED, and any other status
 * or null leaves them unchanged. The fragment's binding is read again before each control. If it
 * is null at any read, the method ends with Kotlin's uninitialized-property exception.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import app.model.ConnectionStatus;
import app.ui.binding.FragmentLogManagementBinding;


import com.dalbetec.hondalogr_ext.fragment.LogManagementFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LogManagementStateObserver implements Observer {
    public final LogManagementFragment fragment;

    public LogManagementStateObserver(LogManagementFragment logManagementFragment) {
        this.fragment = logManagementFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LogManagementFragment logManagementFragment = this.fragment;
        // The cast lets null through. A value of any other type throws ClassCastException.
        ConnectionStatus connectionStatus = (ConnectionStatus) obj;
        int defaultCode = LogManagementFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(logManagementFragment, "this$0");
        // Maps the status to a code: null gives -1, CONNECTING gives 1, DISCONNECTED gives 2, and
        // any other value gives 0. Only codes 1 and 2 change controls.
        int ordinal = connectionStatus == null ? -1 : connectionStatus == ConnectionStatus.CONNECTING ? 1 : connectionStatus == ConnectionStatus.DISCONNECTED ? 2 : 0;
        if (ordinal != 1) {
            if (ordinal == 2) {
                // Disabling order: delete-all, data-log row, data-log switch, auto-score row,
                // auto-score switch.
                FragmentLogManagementBinding settingsBinding = logManagementFragment.binding;
                if (settingsBinding != null) {
                    settingsBinding.logManagementAllDelete.setEnabled(false);
                    FragmentLogManagementBinding settingsBinding2 = logManagementFragment.binding;
                    if (settingsBinding2 != null) {
                        settingsBinding2.logManagementDataLog.setEnabled(false);
                        FragmentLogManagementBinding settingsBinding3 = logManagementFragment.binding;
                        if (settingsBinding3 != null) {
                            settingsBinding3.swLogManagementDataLog.setEnabled(false);
                            FragmentLogManagementBinding settingsBinding4 = logManagementFragment.binding;
                            if (settingsBinding4 != null) {
                                settingsBinding4.logManagementAutoScore.setEnabled(false);
                                FragmentLogManagementBinding settingsBinding5 = logManagementFragment.binding;
                                if (settingsBinding5 != null) {
                                    settingsBinding5.swLogManagementAutoScore.setEnabled(false);
                                    // Returning here, after the fifth control, skips the exception
                                    // below.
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
            // Reached for codes -1 and 0, with no control touched.
            return;
        }
        // The CONNECTING path enables the same five controls in the same order.
        FragmentLogManagementBinding settingsBinding6 = logManagementFragment.binding;
        if (settingsBinding6 != null) {
            settingsBinding6.logManagementAllDelete.setEnabled(true);
            FragmentLogManagementBinding settingsBinding7 = logManagementFragment.binding;
            if (settingsBinding7 != null) {
                settingsBinding7.logManagementDataLog.setEnabled(true);
                FragmentLogManagementBinding settingsBinding8 = logManagementFragment.binding;
                if (settingsBinding8 != null) {
                    settingsBinding8.swLogManagementDataLog.setEnabled(true);
                    FragmentLogManagementBinding settingsBinding9 = logManagementFragment.binding;
                    if (settingsBinding9 != null) {
                        settingsBinding9.logManagementAutoScore.setEnabled(true);
                        FragmentLogManagementBinding settingsBinding10 = logManagementFragment.binding;
                        if (settingsBinding10 != null) {
                            settingsBinding10.swLogManagementAutoScore.setEnabled(true);
                            // Returning here, after the fifth control, skips the exception below.
                            return;
                        }
                    }
                }
            }
        }
        // Reached when binding is null at any of the five reads. Controls enabled before that read
        // stay enabled.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
