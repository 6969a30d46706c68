/*
 * Applies saved vehicle color settings to a VehicleColorSettingFragment. On each SettingData
 * change it takes the first color entry and finds the ThemeColor preset whose red, green and blue
 * all match exactly. It passes that preset to setVehicleColor, or ThemeColor.WHITE when none
 * match. The fragment's binding must already be initialized; otherwise the observer throws before
 * reading the data.
 */
package app.ui.callbacks;

import com.dalbetec.hondalogr_ext.data.api.setting.ColorValueData;
import com.dalbetec.hondalogr_ext.data.api.setting.SettingData;
import com.dalbetec.hondalogr_ext.fragment.VehicleColorSettingFragment;

import app.model.ThemeColor;
import app.ui.binding.VehicleStatusBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ColorSettingObserver implements androidx.lifecycle.Observer {
    public final VehicleColorSettingFragment fragment;

    public ColorSettingObserver(VehicleColorSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        VehicleColorSettingFragment vehicleColorSettingFragment = this.fragment;
        SettingData settingData = (SettingData) obj;
        int i = VehicleColorSettingFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(vehicleColorSettingFragment, "this$0");
        VehicleStatusBinding vehicleStatusBinding = vehicleColorSettingFragment.binding;
        ThemeColor themeColor = null;
        if (vehicleStatusBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // CollectionsKt.first throws NoSuchElementException on an empty color list, so the
        // settings must carry at least one color.
        ColorValueData colorValue = CollectionsKt.first(settingData.getColorSetting().getColorList());
        int rValue = colorValue.getRValue();
        int gValue = colorValue.getGValue();
        int bValue = colorValue.getBValue();
        // Pick the preset color whose RGB matches the saved value, falling back to white
        ThemeColor[] values = ThemeColor.values();
        // Only the first five entries of ThemeColor.values() are checked, in declaration order.
        // The first exact RGB match wins, so if two presets share an RGB value, the earlier one is
        // chosen.
        for (int i2 = 0; i2 < 5; i2++) {
            ThemeColor themeColor2 = values[i2];
            if (themeColor2.getRed() == rValue && themeColor2.getGreen() == gValue && themeColor2.getBlue() == bValue) {
                themeColor = themeColor2;
                break;
            }
        }
        if (themeColor == null) {
            // For example, a saved color of 1,2,3 that matches no preset shows as white.
            themeColor = ThemeColor.WHITE;
        }

        vehicleColorSettingFragment.setVehicleColor(themeColor);
    }
}
