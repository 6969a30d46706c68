/*
 * Logs the start of the license screen, then asks the settings menu fragment to navigate using a
 * global action id. Navigation goes through the fragment's own navigateTo helper rather than a
 * NavController call made here.
 */
package app.ui.callbacks;

import android.view.View;

import com.dalbetec.hondalogr_ext.fragment.SettingMenuFragment;

import jp.co.honda.logr2.R;

/**
 * 「使用許諾契約書」項目 タップリスナ
 */
public final class SettingMenuLicenseClickListener implements View.OnClickListener {
	public final SettingMenuFragment fragment;

	@Override
	public final void onClick(View v) {
		app.analytics.Analytics.INSTANCE.logScreenStart(app.screen.ScreenId.SETTING_LICENSE);

		// A global action in a navigation graph can be navigated from any destination, so this
		// does not depend on where the menu sits in the graph.
		fragment.navigateTo(R.id.action_global_license);
	}

	public SettingMenuLicenseClickListener(SettingMenuFragment fragment) {
		this.fragment = fragment;
	}
}
