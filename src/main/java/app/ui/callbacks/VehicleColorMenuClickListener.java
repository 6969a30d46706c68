/*
 * Opens the vehicle color setting screen from the setting menu, logging the screen start to
 * analytics and then navigating with the global action.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.ScreenId;
import com.dalbetec.hondalogr_ext.fragment.SettingMenuFragment;

import jp.co.honda.logr2.R;

public final class VehicleColorMenuClickListener implements View.OnClickListener {

    public final SettingMenuFragment fragment;

    public VehicleColorMenuClickListener(SettingMenuFragment settingMenuFragment) {
        this.fragment = settingMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingMenuFragment fragment = this.fragment;
        int defaultId = SettingMenuFragment.defaultId;

        Analytics analytics = Analytics.INSTANCE;
        // The screen start is logged at the click, before navigateTo runs.
        Analytics.INSTANCE.logScreenStart(ScreenId.SETTING_MACHINE_COLOR);
        fragment.navigateTo(R.id.action_global_vehicle_color_setting);
    }
}
