/*
 * Opens the vehicle-info settings from the settings menu. It logs the machine-info screen start
 * with analytics, then asks the fragment to navigate along the global vehicle-info action.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.ScreenId;

import com.dalbetec.hondalogr_ext.fragment.SettingMenuFragment;

import jp.co.honda.logr2.R;

public final class SettingMenuClickListener4 implements View.OnClickListener {
    public final SettingMenuFragment fragment;

    public SettingMenuClickListener4(SettingMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Logged before navigating, so the screen start is recorded even if navigateTo throws.
        Analytics.INSTANCE.logScreenStart(ScreenId.SETTING_MACHINE_INFO);
        fragment.navigateTo(R.id.action_global_vehicle_info_setting);
    }
}
