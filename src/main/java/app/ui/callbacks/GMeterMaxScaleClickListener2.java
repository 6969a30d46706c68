/*
 * Click handler bound to a VehicleInfoSettingFragment that records the control use in analytics,
 * makes the first max-meter icon visible, hides the second, and then stores 0 under the G-meter
 * max-scale preference. The view updates depend on the fragment's binding being set when the click
 * arrives.
 */
package app.ui.callbacks;

import android.view.View;

import com.dalbetec.hondalogr_ext.fragment.VehicleInfoSettingFragment;

import app.analytics.Analytics;
import app.screen.UiElementId;
import app.model.PreferenceKey;
import app.ui.binding.MenuBinding;
import kotlin.jvm.internal.Intrinsics;

public final class GMeterMaxScaleClickListener2 implements View.OnClickListener {
    public final VehicleInfoSettingFragment fragment;

    public GMeterMaxScaleClickListener2(VehicleInfoSettingFragment vehicleInfoSettingFragment) {
        this.fragment = vehicleInfoSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        VehicleInfoSettingFragment vehicleInfoSettingFragment = this.fragment;
        int defaultIndex = VehicleInfoSettingFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(vehicleInfoSettingFragment, "this$0");
        Analytics analytics = Analytics.INSTANCE;
        Analytics.INSTANCE.logControlUse(UiElementId.SETTING_MACHINE_INFO_G_METER_MAX_SCALE_05G);
        // The binding is read from the fragment twice rather than cached; if it is null at either
        // read, an uninitialized-property exception naming "binding" is thrown before the
        // preference is written.
        MenuBinding menuBinding = vehicleInfoSettingFragment.binding;
        if (menuBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View icon1 = menuBinding.icon1;
        Intrinsics.checkNotNullExpressionValue(icon1, "binding.ivMaxMeter1");
        // 0 is View.VISIBLE and 4 is View.INVISIBLE; INVISIBLE hides the second icon but keeps its
        // layout space, so neighbouring views do not shift.
        icon1.setVisibility(0);
        MenuBinding menuBinding2 = vehicleInfoSettingFragment.binding;
        if (menuBinding2 != null) {
            View icon2 = menuBinding2.icon2;
            Intrinsics.checkNotNullExpressionValue(icon2, "binding.ivMaxMeter2");
            icon2.setVisibility(4);
            // The preference is written only after both icons have been updated, so a missing
            // binding leaves the stored value untouched.
            vehicleInfoSettingFragment.getSettingViewModel().getRepository().getStore().putInt(PreferenceKey.GMETER_MAX_SCALE, 0);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
