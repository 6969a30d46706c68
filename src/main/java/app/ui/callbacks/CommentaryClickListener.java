package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import com.dalbetec.hondalogr_ext.fragment.SettingMenuFragment;

import app.analytics.Analytics;
import app.analytics.HelpUrls;

import jp.co.honda.logr2.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import androidx.fragment.app.FragmentActivity;

/**
 * Click handler that logs the commentary screen start and opens the commentary screen with the
 * help URL and a visible back button.
 */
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
        Analytics.INSTANCE.logScreenStart(app.model.Analytics.ScreenId.SETTING_COMMENTARY);
        HelpUrls helpUrls = HelpUrls.INSTANCE;
        Bundle bundleOf = b.j.b.h_2.d(
                new Pair("url_fqa", HelpUrls.getSection5Url()),
                new Pair("is_show_back_btn", Boolean.TRUE));
        FragmentActivity activity = settingMenuFragment.getActivity();
        // With no attached activity, the click only logs the screen start and does not navigate.
        if (activity != null) {
            b.r.u0.d_2.t(activity, R.id.setting_fragment_container).d(R.id.action_global_commentary, bundleOf);
        }
    }
}
