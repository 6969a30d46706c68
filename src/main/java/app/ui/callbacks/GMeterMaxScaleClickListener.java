/*
 * Handles the tap on the G-meter max scale option of the vehicle info settings screen. It logs the
 * control use, shows the fragment's icon2 and hides icon1, then writes 1 under the G-meter max
 * scale preference key. The fragment's binding field is read twice and must be set by then;
 * otherwise a Kotlin uninitialized-property exception naming "binding" is thrown.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.model.PreferenceKey;
import app.screen.UiElementId;
import app.ui.binding.MenuBinding;

import com.dalbetec.hondalogr_ext.fragment.VehicleInfoSettingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GMeterMaxScaleClickListener implements View.OnClickListener {
    public final VehicleInfoSettingFragment owner;

    public GMeterMaxScaleClickListener(VehicleInfoSettingFragment vehicleInfoSettingFragment) {
        this.owner = vehicleInfoSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        VehicleInfoSettingFragment vehicleInfoSettingFragment = this.owner;
        int defaultIndex = VehicleInfoSettingFragment.DEFAULT_VALUE;
        Analytics.INSTANCE.logControlUse(UiElementId.SETTING_MACHINE_INFO_G_METER_MAX_SCALE_15G);
        MenuBinding menuBinding = vehicleInfoSettingFragment.binding;
        if (menuBinding != null) {
            View imageView = menuBinding.icon2;
            // Visibility 0 is View.VISIBLE.
            imageView.setVisibility(0);
            MenuBinding menuBinding2 = vehicleInfoSettingFragment.binding;
            if (menuBinding2 != null) {
                View imageView2 = menuBinding2.icon1;
                // Visibility 4 is View.INVISIBLE, so icon1 disappears but keeps its layout space.
                imageView2.setVisibility(4);
                // The preference is written only after both icons are switched.
                vehicleInfoSettingFragment.getSettingViewModel().getRepository().getStore().putInt(PreferenceKey.GMETER_MAX_SCALE, 1);
                return;
            }
            // throwUninitializedPropertyAccessException always throws, so the following throw null
            // is never reached; it only tells the compiler that the method ends here.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
