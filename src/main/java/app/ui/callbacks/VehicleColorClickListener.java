/*
 * Click handler for the gray colour image in vehicle colour settings. Once the vehicle model view
 * reports its renderer ready, it logs the click. If gray is not already selected, it highlights
 * gray and stores it either through the colour view model and the fragment, or through the
 * settings view model.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.analytics.HelpUrls;
import app.screen.UiElementId;
import app.model.ServerRegion;
import app.model.ThemeColor;
import app.ui.binding.VehicleStatusBinding;

import com.dalbetec.hondalogr_ext.fragment.VehicleColorSettingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleColorClickListener implements View.OnClickListener {
    public final VehicleStatusBinding binding;
    public final VehicleColorSettingFragment fragment;

    public VehicleColorClickListener(VehicleStatusBinding vehicleStatusBinding, VehicleColorSettingFragment vehicleColorSettingFragment) {
        this.binding = vehicleStatusBinding;
        this.fragment = vehicleColorSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        VehicleStatusBinding vehicleStatusBinding = this.binding;
        VehicleColorSettingFragment vehicleColorSettingFragment = this.fragment;
        int defaultValue = VehicleColorSettingFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(vehicleStatusBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(vehicleColorSettingFragment, "this$0");
        // Clicks before the renderer is ready are ignored entirely, without logging.
        if (vehicleStatusBinding.vehicleModel.isRendererReady()) {
            Analytics analytics = Analytics.INSTANCE;
            Analytics.INSTANCE.logControlUse(UiElementId.SETTING_MACHINE_COLOR_COLOR_IMAGE);
            // When gray is already selected, the click only logs and nothing is updated.
            if (vehicleColorSettingFragment.getVehicleColorViewModel().getSelectedColor() != ThemeColor.GRAY) {
                vehicleColorSettingFragment.updateHighlight(ThemeColor.GRAY);
                HelpUrls helpUrls = HelpUrls.INSTANCE;
                // The colour goes to saveVehicleColor only when logged in with a server region
                // other than NONE. Otherwise it goes through FormatUtils.applyColorSettings.
                if (!vehicleColorSettingFragment.getMainViewModel().getScreen().getEnabled() || HelpUrls.INSTANCE.getVariation().getArea() == ServerRegion.NONE) {
                    // Local path, taken when the main view model's screen is not enabled or the
                    // region is NONE: save the selection, then apply it to the fragment.
                    vehicleColorSettingFragment.getVehicleColorViewModel().saveSelectedColor(ThemeColor.GRAY);
                    vehicleColorSettingFragment.setVehicleColor(ThemeColor.GRAY);
                } else {
                    // On this path only the settings view model receives gray; the fragment's
                    // setVehicleColor and saveSelectedColor are not called here.
                    vehicleColorSettingFragment.getSettingViewModel().updateVehicleColor(ThemeColor.GRAY);
                }
            }
        }
    }
}
