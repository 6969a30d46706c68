/*
 * Click handler on the data-log settings screen that logs the start of the location-usage settings
 * screen and then navigates there through the fragment's NavController.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.Analytics;
import app.screen.ScreenId;

import com.dalbetec.hondalogr_ext.fragment.DataLogSettingFragment;

import kotlin.jvm.internal.Intrinsics;

import jp.co.honda.logr2.R;

public final class DataLogSettingClickListener implements View.OnClickListener {
    public final DataLogSettingFragment fragment;

    public DataLogSettingClickListener(DataLogSettingFragment dataLogSettingFragment) {
        this.fragment = dataLogSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        DataLogSettingFragment dataLogSettingFragment = this.fragment;
        int defaultFlags = DataLogSettingFragment.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(dataLogSettingFragment, "this$0");
        Analytics analytics = Analytics.INSTANCE;
        // Logged before navigation, so the event is recorded even if the navigate call below
        // throws.
        Analytics.INSTANCE.logScreenStart(ScreenId.SETTING_USE_LOCATION);
        Intrinsics.checkNotNullParameter(dataLogSettingFragment, "$this$findNavController");
        // findNavController searches up from the fragment for its NavHost and throws
        // IllegalStateException when the fragment is not inside one.
        NavController navController = NavHostFragment.findNavController(dataLogSettingFragment);
        Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
        // The null argument means no Bundle goes with this navigation action.
        navController.navigate(R.id.action_data_log_setting_to_location_management, null);
    }
}
