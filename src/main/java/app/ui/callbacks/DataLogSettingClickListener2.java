/*
 * Opens the data-log settings screen from the settings menu: a click logs the screen start, then
 * navigates along the global data-log settings action.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.ScreenId;

import com.dalbetec.hondalogr_ext.fragment.SettingMenuFragment;

import jp.co.honda.logr2.R;

import kotlin.jvm.internal.Intrinsics;

public final class DataLogSettingClickListener2 implements View.OnClickListener {
    public final SettingMenuFragment fragment;

    public DataLogSettingClickListener2(SettingMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingMenuFragment this$0 = this.fragment;
        int i2 = SettingMenuFragment.defaultId;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Clicks are ignored until the menu view model has published a menu state, so nothing is
        // logged or opened before then.
        if (this$0.getSettingMenuViewModel().getMenuState().getValue() != null) {
            Analytics analytics = Analytics.INSTANCE;
            Analytics.INSTANCE.logScreenStart(ScreenId.SETTING_DATA_LOG);
            this$0.navigateTo(R.id.action_global_data_log_setting);
        }
    }
}
