/*
 * Applies the red theme color when the color image is tapped on the vehicle color setting screen,
 * but only once the vehicle model renderer is ready. A tap while the renderer is not ready, or
 * while red is already selected, does nothing. Otherwise the highlight moves to red, and the color
 * is either sent through the setting view model or saved locally and applied to the vehicle.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.analytics.HelpUrls;
import app.model.ServerRegion;
import app.model.ThemeColor;
import app.screen.UiElementId;
import app.ui.binding.VehicleStatusBinding;
import com.dalbetec.hondalogr_ext.fragment.VehicleColorSettingFragment;

public final class ColorImageClickListener implements View.OnClickListener {

    public final VehicleStatusBinding binding;
    public final VehicleColorSettingFragment fragment;

    public ColorImageClickListener(VehicleStatusBinding vehicleStatusBinding, VehicleColorSettingFragment vehicleColorSettingFragment) {
        this.binding = vehicleStatusBinding;
        this.fragment = vehicleColorSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        VehicleStatusBinding vehicleStatusBinding = this.binding;
        VehicleColorSettingFragment fragment = this.fragment;
        int defaultValue = VehicleColorSettingFragment.DEFAULT_VALUE;

        if (vehicleStatusBinding.vehicleModel.isRendererReady()) {
            Analytics analytics = Analytics.INSTANCE;
            Analytics.INSTANCE.logControlUse(UiElementId.SETTING_MACHINE_COLOR_COLOR_IMAGE);
            ThemeColor newTheme = ThemeColor.RED;
            if (fragment.getVehicleColorViewModel().getSelectedColor() != newTheme) {
                fragment.updateHighlight(newTheme);
                // The setting view model path runs only when the screen is enabled and the help
                // URL variation's area is not NONE; the return then skips the local save and
                // setVehicleColor.
                if (fragment.getMainViewModel().getScreen().getEnabled()) {
                    HelpUrls helpUrls = HelpUrls.INSTANCE;
                    ServerRegion region = HelpUrls.INSTANCE.getVariation().getArea();
                    if (region != ServerRegion.NONE) {
                        fragment.getSettingViewModel().updateVehicleColor(newTheme);
                        return;
                    }
                }
                // Taken when the screen is disabled or the area is NONE: the selection is saved
                // first and then applied to the vehicle.
                fragment.getVehicleColorViewModel().saveSelectedColor(newTheme);
                fragment.setVehicleColor(newTheme);
            }
        }
    }
}
