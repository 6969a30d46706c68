/*
 * Opens the limit-setting screen from vehicle-info settings by logging a SETTING_LIMIT screen
 * start, finding the fragment's NavController, and navigating with the limit-setting action and no
 * arguments.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.Analytics;
import app.screen.ScreenId;

import com.dalbetec.hondalogr_ext.fragment.VehicleInfoSettingFragment;

import kotlin.jvm.internal.Intrinsics;

import jp.co.honda.logr2.R;

public final class VehicleInfoSettingLimitClickListener implements View.OnClickListener {

    public final VehicleInfoSettingFragment fragment;

    public VehicleInfoSettingLimitClickListener(VehicleInfoSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        VehicleInfoSettingFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Analytics.INSTANCE.logScreenStart(ScreenId.SETTING_LIMIT);
        Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
        // Walks up the fragment hierarchy to the hosting NavHostFragment and throws
        // IllegalStateException if none hosts this fragment, after the screen start was already
        // logged.
        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
        controller.navigate(R.id.action_vehicle_info_setting_to_limit_setting, null);
    }
}
