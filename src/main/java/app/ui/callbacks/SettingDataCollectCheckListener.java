/*
 * Turns the data collection switch into a lap mode setting on the settings menu view model and
 * logs an on or off event for it.
 */
package app.ui.callbacks;

import android.widget.CompoundButton;

import app.analytics.Analytics;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.SettingMenuFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingDataCollectCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingMenuFragment fragment;

    public SettingDataCollectCheckListener(SettingMenuFragment settingMenuFragment) {
        this.fragment = settingMenuFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingMenuFragment settingMenuFragment = this.fragment;
        int i = SettingMenuFragment.defaultId;
        Intrinsics.checkNotNullParameter(settingMenuFragment, "this$0");
        // The state comes from the binding's switch, not from the passed flag.
        if (settingMenuFragment.getBinding().swDataColl.isChecked()) {
            // Turning the switch on sets lap mode before logging; turning it off logs first and
            // then clears lap mode.
            settingMenuFragment.getSettingMenuViewModel().setLapMode(true);
            Analytics analytics = Analytics.INSTANCE;
            Analytics.INSTANCE.logControlUse(UiElementId.SETTING_DATA_COLLECT_ON);
            return;
        }
        Analytics analytics2 = Analytics.INSTANCE;
        Analytics.INSTANCE.logControlUse(UiElementId.SETTING_DATA_COLLECT_OFF);
        // Both branches end with exactly one log event and one setLapMode call.
        settingMenuFragment.getSettingMenuViewModel().setLapMode(false);
    }
}
