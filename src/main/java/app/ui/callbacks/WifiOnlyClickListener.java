/*
 * Handles the WiFi only row on the communication settings screen. Every tap is logged, but
 * communication mode 1 is requested from the view model only when the row's left icon is not
 * visible.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;
import app.ui.binding.ImageRowBinding;
import com.dalbetec.hondalogr_ext.fragment.CommSettingFragment;

/**
 * WiFi接続を優先するための補助クラス
 */
public final class WifiOnlyClickListener implements View.OnClickListener {

    public final ImageRowBinding binding;
    public final CommSettingFragment fragment;

    public WifiOnlyClickListener(ImageRowBinding imageRowBinding, CommSettingFragment commSettingFragment) {
        this.binding = imageRowBinding;
        this.fragment = commSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        ImageRowBinding imageRowBinding = this.binding;
        CommSettingFragment fragment = this.fragment;
        int defaultIndex = CommSettingFragment.initialState;

        Analytics analytics = Analytics.INSTANCE;
        Analytics.INSTANCE.logControlUse(UiElementId.SETTING_CONNECTION_WIFI_ONLY);

        View leftIcon = imageRowBinding.leftIcon;
        // A visible left icon skips the update; both INVISIBLE and GONE count as not visible, so
        // either one leads to updateComm(1).
        if (!(leftIcon.getVisibility() == View.VISIBLE)) {
            fragment.getViewModel().updateComm(1);
        }
    }
}
