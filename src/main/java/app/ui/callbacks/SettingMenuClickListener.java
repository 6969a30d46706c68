/*
 * Click handler in the settings menu that logs the start of the my-location screen and then asks
 * the fragment to navigate through the global my-location action.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.ScreenId;

import com.dalbetec.hondalogr_ext.fragment.SettingMenuFragment;

import kotlin.jvm.internal.Intrinsics;

import jp.co.honda.logr2.R;

public final class SettingMenuClickListener implements View.OnClickListener {
    public final SettingMenuFragment fragment;

    public SettingMenuClickListener(SettingMenuFragment settingMenuFragment) {
        this.fragment = settingMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingMenuFragment settingMenuFragment = this.fragment;
        int defaultId = SettingMenuFragment.defaultId;
        Intrinsics.checkNotNullParameter(settingMenuFragment, "this$0");
        Analytics analytics = Analytics.INSTANCE;
        Analytics.INSTANCE.logScreenStart(ScreenId.SETTING_MY_LOCATION);
        // Logging comes first, so the event is recorded even if navigateTo throws.
        settingMenuFragment.navigateTo(R.id.action_global_my_location);
    }
}
