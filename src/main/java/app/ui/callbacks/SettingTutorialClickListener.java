/*
 * Settings-menu click handler that logs the tutorial screen start to analytics and then asks the
 * menu fragment to navigate along the global tutorial action.
 */
package app.ui.callbacks;

import android.view.View;

import com.dalbetec.hondalogr_ext.fragment.SettingMenuFragment;

import app.analytics.Analytics;

import jp.co.honda.logr2.R;
import kotlin.jvm.internal.Intrinsics;

public final class SettingTutorialClickListener implements View.OnClickListener {
    public final SettingMenuFragment fragment;

    public SettingTutorialClickListener(SettingMenuFragment settingMenuFragment) {
        this.fragment = settingMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingMenuFragment settingMenuFragment = this.fragment;
        int i = SettingMenuFragment.index;
        Intrinsics.checkNotNullParameter(settingMenuFragment, "this$0");
        // The analytics call comes first, so the event is sent before the navigation call runs.
        Analytics.INSTANCE.logScreenStart(app.screen.ScreenId.SETTING_TUTORIAL);
        settingMenuFragment.navigateTo(R.id.action_global_tutorial);
    }
}
