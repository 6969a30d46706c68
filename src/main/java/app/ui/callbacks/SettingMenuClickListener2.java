package app.ui.callbacks;

import android.view.View;

import com.dalbetec.hondalogr_ext.fragment.SettingMenuFragment;

import app.analytics.Analytics;
import app.screen.ScreenId;
import jp.co.honda.logr2.R;

/** The menu's vehicle-colour row: opens the vehicle colour setting. */
public final class SettingMenuClickListener2 implements View.OnClickListener {
    public final SettingMenuFragment fragment;

    public SettingMenuClickListener2(SettingMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Analytics.INSTANCE.logScreenStart(ScreenId.SETTING_MACHINE_COLOR);
        fragment.navigateTo(R.id.action_global_vehicle_color_setting);
    }
}
