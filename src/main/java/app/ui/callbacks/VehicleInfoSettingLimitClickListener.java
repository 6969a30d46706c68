package app.ui.callbacks;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.Analytics;
import app.screen.ScreenId;

import com.dalbetec.hondalogr_ext.fragment.VehicleInfoSettingFragment;

import h.y.c.m_2;

import jp.co.honda.logr2.R;

public final class VehicleInfoSettingLimitClickListener implements View.OnClickListener {

    public final VehicleInfoSettingFragment fragment;

    public VehicleInfoSettingLimitClickListener(VehicleInfoSettingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each click logs the limit-setting screen start first, then navigates there through the
     * fragment's nav controller.
     */
    @Override
    public final void onClick(View it) {
        VehicleInfoSettingFragment fragment = this.fragment;
        m_2.h(fragment, "this$0");
        Analytics.INSTANCE.logScreenStart(ScreenId.SETTING_LIMIT);
        m_2.i(fragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(fragment);
        m_2.d(controller, "NavHostFragment.findNavController(this)");
        // A null bundle means the destination receives no arguments from this click.
        controller.navigate(R.id.action_vehicle_info_setting_to_limit_setting, null);
    }
}
