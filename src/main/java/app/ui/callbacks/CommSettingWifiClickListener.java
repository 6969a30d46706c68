/*
 * Click handler for the Wi-Fi row in the communication settings. It logs the tap, then calls the
 * fragment's view model updateComm with 0 unless the row's right icon is visible.
 */
package app.ui.callbacks;

import android.view.View;

import app.ui.binding.ImageRowBinding;

import com.dalbetec.hondalogr_ext.fragment.CommSettingFragment;

public final class CommSettingWifiClickListener implements View.OnClickListener {
	public final ImageRowBinding binding;
	public final CommSettingFragment fragment;

	@Override
	public final void onClick(View v) {
		app.analytics.Analytics.INSTANCE.logControlUse(app.screen.UiElementId.SETTING_CONNECTION_WIFI);

		// When the right icon is VISIBLE the update is skipped, so only taps while it is INVISIBLE
		// or GONE reach updateComm.
		if (binding.rightIcon.getVisibility() != View.VISIBLE) {
			fragment.getViewModel().updateComm(0);
		}
	}

	public CommSettingWifiClickListener(ImageRowBinding binding, CommSettingFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}
}
