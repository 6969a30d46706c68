/*
 * Handles a tap on the settings menu entry for the feedback box. It first logs the
 * SETTING_FEEDBACK_BOX screen start to analytics, then navigates with the global feedback box
 * action.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.ScreenId;

import com.dalbetec.hondalogr_ext.fragment.SettingMenuFragment;

import jp.co.honda.logr2.R;

import kotlin.jvm.internal.Intrinsics;

public final class SettingMenuClickListener5 implements View.OnClickListener {
    public final SettingMenuFragment fragment;

    public SettingMenuClickListener5(SettingMenuFragment settingMenuFragment) {
        this.fragment = settingMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingMenuFragment settingMenuFragment = this.fragment;
        int i = SettingMenuFragment.defaultId;
        Intrinsics.checkNotNullParameter(settingMenuFragment, "this$0");
        // Logging comes before navigation, so the screen start is recorded even if navigating
        // fails.
        Analytics.INSTANCE.logScreenStart(ScreenId.SETTING_FEEDBACK_BOX);
        settingMenuFragment.navigateTo(R.id.action_global_feedback_box);
    }
}
