/*
 * Opens the vehicle item setting screen for the Meter item on click. It logs the meter setting
 * screen start and passes item_title "Meter" in a Bundle along the same action the DA listener
 * uses.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbetec.hondalogr_ext.fragment.VehicleInfoSettingFragment;

import java.util.HashMap;

import app.analytics.Analytics;
import app.screen.ScreenId;
import jp.co.honda.logr2.R;

public final class VehicleInfoMeterClickListener implements View.OnClickListener {
    public final VehicleInfoSettingFragment fragment;

    public VehicleInfoMeterClickListener(VehicleInfoSettingFragment vehicleInfoSettingFragment) {
        this.fragment = vehicleInfoSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        VehicleInfoSettingFragment vehicleInfoSettingFragment = this.fragment;
        Analytics.INSTANCE.logScreenStart(ScreenId.SETTING_MACHINE_METER);
        HashMap hashMap = new HashMap();
        hashMap.put("item_title", "Meter");
        // Throws IllegalStateException when the fragment has no associated NavController.
        NavController navController = NavHostFragment.findNavController(vehicleInfoSettingFragment);
        Bundle bundle = new Bundle();
        // The map was filled on the line above, so the title is always copied into the Bundle.
        if (hashMap.containsKey("item_title")) {
            bundle.putString("item_title", (String) hashMap.get("item_title"));
        }
        navController.navigate(R.id.action_vehicle_info_setting_to_vehicle_item_setting, bundle);
    }
}
