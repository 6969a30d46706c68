/*
 * Reacts to the auto-score switch on the log management screen. It logs an on or off analytics
 * event and stores 1 (on) or 0 (off) through the fragment's setting view model as the auto-delete
 * value for auto scores.
 */
package app.ui.callbacks;

import android.widget.CompoundButton;

import com.dalbetec.hondalogr_ext.fragment.LogManagementFragment;

import app.screen.UiElementId;
import app.analytics.Analytics;
import app.ui.binding.FragmentLogManagementBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AutoScoreCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LogManagementFragment fragment;

    public AutoScoreCheckListener(LogManagementFragment logManagementFragment) {
        this.fragment = logManagementFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        LogManagementFragment logManagementFragment = this.fragment;
        int i2 = LogManagementFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(logManagementFragment, "this$0");
        FragmentLogManagementBinding settingsBinding = logManagementFragment.binding;
        if (settingsBinding != null) {
            // The state comes from the binding's swLogManagementAutoScore switch, not from the
            // callback's boolean argument.
            if (settingsBinding.swLogManagementAutoScore.isChecked()) {
                Analytics.INSTANCE.logControlUse(UiElementId.SETTING_LOG_MANAGEMENT_AUTO_DELETE_AUTO_SCORE_ON);
                logManagementFragment.getSettingViewModel().updateAutoScoreAutoDelete(1);
                return;
            }
            Analytics.INSTANCE.logControlUse(UiElementId.SETTING_LOG_MANAGEMENT_AUTO_DELETE_AUTO_SCORE_OFF);
            logManagementFragment.getSettingViewModel().updateAutoScoreAutoDelete(0);
            return;
        }
        // Reached only while the fragment's binding is still null. It throws
        // UninitializedPropertyAccessException naming "binding", so the following throw is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
