/*
 * Opens the vehicle item setting screen for the DA item on click. It logs the DA setting screen
 * start, builds a Bundle whose item_title is "DA", and navigates along the action to the item
 * setting destination.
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

public final class VehicleInfoDaClickListener implements View.OnClickListener {
    public final VehicleInfoSettingFragment fragment;

    public VehicleInfoDaClickListener(VehicleInfoSettingFragment vehicleInfoSettingFragment) {
        this.fragment = vehicleInfoSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        VehicleInfoSettingFragment vehicleInfoSettingFragment = this.fragment;
        Analytics.INSTANCE.logScreenStart(ScreenId.SETTING_MACHINE_DA);
        HashMap hashMap = new HashMap();
        hashMap.put("item_title", "DA");
        // Throws IllegalStateException when no NavController is associated with the fragment.
        NavController navController = NavHostFragment.findNavController(vehicleInfoSettingFragment);
        Bundle bundle = new Bundle();
        // The key was put just above, so this check always passes and the Bundle always carries
        // the title.
        if (hashMap.containsKey("item_title")) {
            bundle.putString("item_title", (String) hashMap.get("item_title"));
        }
        navController.navigate(R.id.action_vehicle_info_setting_to_vehicle_item_setting, bundle);
    }
}
