/*
 * Opens log management from the settings menu on click. It logs the screen start, then asks the
 * fragment to navigate with the global log management action.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.ScreenId;

import com.dalbetec.hondalogr_ext.fragment.SettingMenuFragment;

import jp.co.honda.logr2.R;

public final class SettingMenuLogManagementClickListener implements View.OnClickListener {

  public final SettingMenuFragment fragment;

  public SettingMenuLogManagementClickListener(SettingMenuFragment settingMenuFragment) {
    this.fragment = settingMenuFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    SettingMenuFragment fragment = this.fragment;
    // Logging comes first, so the event is recorded even if navigation then fails.
    Analytics.INSTANCE.logScreenStart(ScreenId.SETTING_LOG_MANAGEMENT);
    fragment.navigateTo(R.id.action_global_log_management);
  }
}
