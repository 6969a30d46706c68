/*
 * Opens the connection-priority setting screen on tap, but only once the menu view model's state
 * LiveData holds a value; before that the tap is ignored. When it does navigate, the screen start
 * is logged first.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.ScreenId;
import com.dalbetec.hondalogr_ext.fragment.SettingMenuFragment;

import jp.co.honda.logr2.R;

import kotlin.jvm.internal.Intrinsics;

public final class SettingMenuConnectionClickListener implements View.OnClickListener {

    public final SettingMenuFragment fragment;

    @Override
    public final void onClick(View view) {
        SettingMenuFragment settingMenuFragment = this.fragment;
        int defaultId = SettingMenuFragment.defaultId;
        Intrinsics.checkNotNullParameter(settingMenuFragment, "this$0");
        // getValue is null until a first value is set, which is what gates the navigation.
        if (settingMenuFragment.getSettingMenuViewModel().getMenuState().getValue() != null) {
            Analytics.INSTANCE.logScreenStart(ScreenId.SETTING_CONNECTION_PRIORITY);
            settingMenuFragment.navigateTo(R.id.action_global_comm_setting);
        }
    }

    public SettingMenuConnectionClickListener(SettingMenuFragment fragment) {
        this.fragment = fragment;
    }
}
