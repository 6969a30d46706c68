/*
 * Opens user info from the settings menu when the menu state is present, and otherwise closes the
 * settings fragment.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.ScreenId;

import com.dalbetec.hondalogr_ext.fragment.SettingMenuFragment;

import jp.co.honda.logr2.R;

import kotlin.jvm.internal.Intrinsics;

public final class SettingUserClickListener implements View.OnClickListener {
    public final SettingMenuFragment fragment;

    public SettingUserClickListener(SettingMenuFragment settingMenuFragment) {
        this.fragment = settingMenuFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingMenuFragment settingMenuFragment = this.fragment;
        int i = SettingMenuFragment.defaultId;
        Intrinsics.checkNotNullParameter(settingMenuFragment, "this$0");
        // A non-null menu state logs the start of the user setting screen and navigates to the
        // user info destination.
        if (settingMenuFragment.getSettingMenuViewModel().getMenuState().getValue() != null) {
            Analytics analytics = Analytics.INSTANCE;
            Analytics.INSTANCE.logScreenStart(ScreenId.SETTING_USER);
            settingMenuFragment.navigateTo(R.id.action_global_user_info);
            return;
        }
        // With no menu state, nothing is logged and the settings fragment is popped.
        settingMenuFragment.popSettingFragment();
    }
}
