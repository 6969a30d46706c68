package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.model.AnalyticsEvent.ScreenId;

import com.dalbetec.hondalogr_ext.fragment.SettingMenuFragment;

import h.y.c.m_2;

import jp.co.honda.logr2.R;

public final class SettingMenuClickListener implements View.OnClickListener {
    public final SettingMenuFragment fragment;

    public SettingMenuClickListener(SettingMenuFragment settingMenuFragment) {
        this.fragment = settingMenuFragment;
    }

    /**
     * Logs the screen start first, then navigates by the global action id.
     */
    @Override
    public final void onClick(View view) {
        SettingMenuFragment settingMenuFragment = this.fragment;
        int defaultId = SettingMenuFragment.defaultId;
        m_2.h(settingMenuFragment, "this$0");
        Analytics analytics = Analytics.INSTANCE;
        Analytics.logScreenStart(ScreenId.SETTING_MY_LOCATION);
        settingMenuFragment.navigateTo(R.id.action_global_my_location);
    }
}
