/*
 * Handles the settings-menu click that opens the commentary screen. It logs the screen start to
 * analytics, builds a Bundle with a help URL and a back-button flag, and navigates through the
 * NavController of the settings container.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import com.dalbetec.hondalogr_ext.fragment.SettingMenuFragment;

import app.analytics.Analytics;
import app.analytics.HelpUrls;

import jp.co.honda.logr2.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

public final class CommentaryClickListener implements View.OnClickListener {
    public final SettingMenuFragment fragment;

    public CommentaryClickListener(SettingMenuFragment settingMenuFragment) {
        this.fragment = settingMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingMenuFragment settingMenuFragment = this.fragment;
        int i = SettingMenuFragment.index;
        Intrinsics.checkNotNullParameter(settingMenuFragment, "this$0");
        Analytics.INSTANCE.logScreenStart(app.screen.ScreenId.SETTING_COMMENTARY);
        HelpUrls helpUrls = HelpUrls.INSTANCE;
        // The destination receives "url_fqa", which holds the help section 5 address, and
        // "is_show_back_btn", which is set to true.
        Bundle bundleOf = BundleKt.bundleOf(
                new Pair("url_fqa", HelpUrls.INSTANCE.getSection5Url()),
                new Pair("is_show_back_btn", Boolean.TRUE));
        FragmentActivity activity = settingMenuFragment.getActivity();
        // If the fragment is no longer attached to an activity, the click does nothing more, but
        // the analytics event has already been logged.
        if (activity != null) {
            Navigation.findNavController(activity, R.id.setting_fragment_container).navigate(R.id.action_global_commentary, bundleOf);
        }
    }
}
