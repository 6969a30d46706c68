/*
 * Handles a tap on the settings menu's terms entry by logging the terms-of-use screen start and
 * then navigating with the global terms action.
 */
package app.ui.callbacks;

import android.view.View;

import com.dalbetec.hondalogr_ext.fragment.SettingMenuFragment;

import app.analytics.Analytics;
import app.screen.ScreenId;
import jp.co.honda.logr2.R;

public final class SettingMenuClickListener6 implements View.OnClickListener {
    public final SettingMenuFragment fragment;

    @Override
    public final void onClick(View view) {
        SettingMenuFragment fragment = this.fragment;
        // フラグメントの静的フィールドを参照（値は未使用）
        int placeholder = SettingMenuFragment.defaultIndex;
        // Logged before navigation, so the event is recorded even if navigateTo then fails.
        Analytics.INSTANCE.logScreenStart(ScreenId.SETTING_TERMS_OF_USE);
        fragment.navigateTo(R.id.action_global_terms);
    }

    public SettingMenuClickListener6(SettingMenuFragment fragment) {
        this.fragment = fragment;
    }
}
