/*
 * Click on the vehicle image that selects white as the vehicle color. Nothing happens until the 3D
 * renderer reports ready, or when white is already selected. Otherwise white is highlighted and
 * then either saved locally and applied, or sent through the setting view model.
 */
package app.ui.callbacks;

import android.view.View;

import com.dalbetec.hondalogr_ext.fragment.VehicleColorSettingFragment;

import app.analytics.HelpUrls;
import app.analytics.Analytics;
import app.model.ServerRegion;
import app.model.ThemeColor;
import app.screen.UiElementId;
import app.ui.binding.VehicleStatusBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleColorClickListener3 implements View.OnClickListener {
    public final VehicleStatusBinding binding;
    public final VehicleColorSettingFragment fragment;

    public VehicleColorClickListener3(VehicleStatusBinding vehicleStatusBinding, VehicleColorSettingFragment vehicleColorSettingFragment) {
        this.binding = vehicleStatusBinding;
        this.fragment = vehicleColorSettingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VehicleStatusBinding vehicleStatusBinding = this.binding;
        VehicleColorSettingFragment vehicleColorSettingFragment = this.fragment;
        int i2 = VehicleColorSettingFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(vehicleStatusBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(vehicleColorSettingFragment, "this$0");
        // Until the renderer is ready, the click is ignored entirely, including the analytics
        // event.
        if (vehicleStatusBinding.vehicleModel.isRendererReady()) {
            Analytics.INSTANCE.logControlUse(UiElementId.SETTING_MACHINE_COLOR_COLOR_IMAGE);
            ThemeColor themeColor = vehicleColorSettingFragment.getVehicleColorViewModel().getSelectedColor();
            ThemeColor themeColor2 = ThemeColor.WHITE;
            // The analytics event above is logged even when white is already selected; only the
            // color change is skipped.
            if (themeColor != themeColor2) {
                vehicleColorSettingFragment.updateHighlight(themeColor2);
                // There are three outcomes. When the screen is disabled, white is saved locally
                // and applied. When it is enabled and the server region is not NONE, only
                // updateVehicleColor is called here, with no local save or apply. When it is
                // enabled and the region is NONE, the result is the same as when the screen is
                // disabled.
                if (!vehicleColorSettingFragment.getMainViewModel().getScreen().getEnabled()) {
                    vehicleColorSettingFragment.getVehicleColorViewModel().saveSelectedColor(themeColor2);
                    vehicleColorSettingFragment.setVehicleColor(themeColor2);
                } else if (HelpUrls.INSTANCE.getVariation().getArea() != ServerRegion.NONE) {
                    vehicleColorSettingFragment.getSettingViewModel().updateVehicleColor(themeColor2);
                } else {
                    vehicleColorSettingFragment.getVehicleColorViewModel().saveSelectedColor(themeColor2);
                    vehicleColorSettingFragment.setVehicleColor(themeColor2);
                }
            }
        }
    }
}
