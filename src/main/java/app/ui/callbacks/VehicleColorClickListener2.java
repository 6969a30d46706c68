/*
 * Handles a tap that selects black as the vehicle colour. Taps are ignored until the vehicle model
 * renderer is ready, and a tap that does not change the colour does nothing after logging.
 * Otherwise black is highlighted and then stored, either remotely through the setting view model
 * or locally.
 */
package app.ui.callbacks;

import android.view.View;

import app.ui.binding.VehicleStatusBinding;
import app.model.ServerRegion;
import app.model.ThemeColor;

import com.dalbetec.hondalogr_ext.fragment.VehicleColorSettingFragment;

public final class VehicleColorClickListener2 implements View.OnClickListener {
	public final VehicleStatusBinding binding;
	public final VehicleColorSettingFragment fragment;

	@Override
	public final void onClick(View v) {
		// Until the renderer reports ready, the tap is dropped entirely, including the analytics
		// call.
		if (binding.vehicleModel.isRendererReady()) {
			app.analytics.Analytics.INSTANCE.logControlUse(app.screen.UiElementId.SETTING_MACHINE_COLOR_COLOR_IMAGE);

			ThemeColor previous = fragment.getVehicleColorViewModel().getSelectedColor();
			ThemeColor newColor = ThemeColor.BLACK;
			// Re-selecting the colour already selected leaves both the highlight and the stored
			// value untouched.
			if (previous != newColor) {
				fragment.updateHighlight(newColor);

				// The setting view model path needs both the main screen's enabled flag and a
				// server area other than NONE. If either fails, the colour is saved locally.
				if (fragment.getMainViewModel().getScreen().getEnabled()
						&& app.analytics.HelpUrls.INSTANCE.getVariation().getArea() != ServerRegion.NONE) {
					// 通信で登録する場合
					fragment.getSettingViewModel().updateVehicleColor(newColor);
				} else {
					// ローカルのみに反映する場合
					fragment.getVehicleColorViewModel().saveSelectedColor(newColor);
					// On the local path, the fragment applies the colour right after it is saved,
					// since no remote update runs.
					fragment.setVehicleColor(newColor);
				}
			}
		}
	}

	public VehicleColorClickListener2(VehicleStatusBinding binding, VehicleColorSettingFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}
}
