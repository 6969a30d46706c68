/*
 * Handles a tap on the blue color image of the vehicle color setting screen. Once the vehicle
 * model's renderer is ready and blue is not already selected, it highlights blue and applies it.
 * Blue is then either sent through the setting view model's update, or saved locally and applied
 * to the vehicle.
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

public final class VehicleColorClickListener4 implements View.OnClickListener {

    public final VehicleStatusBinding binding;
    public final VehicleColorSettingFragment fragment;

    public VehicleColorClickListener4(VehicleStatusBinding vehicleStatusBinding, VehicleColorSettingFragment vehicleColorSettingFragment) {
        this.binding = vehicleStatusBinding;
        this.fragment = vehicleColorSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        VehicleStatusBinding $this_apply = this.binding;
        VehicleColorSettingFragment this$0 = this.fragment;
        int i = VehicleColorSettingFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Nothing happens, not even logging, unless vehicleModel.isRendererReady() returns true.
        if ($this_apply.vehicleModel.isRendererReady()) {
            Analytics.INSTANCE.logControlUse(UiElementId.SETTING_MACHINE_COLOR_COLOR_IMAGE);
            // Tapping blue while it is already selected does nothing beyond the log entry.
            if (this$0.getVehicleColorViewModel().getSelectedColor() != ThemeColor.BLUE) {
                ThemeColor blue = ThemeColor.BLUE;
                this$0.updateHighlight(blue);
                // The update path runs only when the main screen is enabled and the help URL
                // variation's area is not ServerRegion.NONE. In that case the return skips the
                // local save and setVehicleColor below.
                if (this$0.getMainViewModel().getScreen().getEnabled()) {
                    if (HelpUrls.INSTANCE.getVariation().getArea() != ServerRegion.NONE) {
                        this$0.getSettingViewModel().updateVehicleColor(blue);
                        return;
                    }
                }
                this$0.getVehicleColorViewModel().saveSelectedColor(blue);
                this$0.setVehicleColor(blue);
            }
        }
    }
}
