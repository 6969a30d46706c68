/*
 * On click, logs the start of the manual screen and builds a bundle holding the help base URL and
 * a flag to show a back button. It then navigates to the manual destination through the nav
 * controller of the settings container.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import app.analytics.Analytics;
import app.analytics.HelpUrls;
import app.screen.ScreenId;
import com.dalbetec.hondalogr_ext.fragment.SettingMenuFragment;
import jp.co.honda.logr2.R;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SettingMenuClickListener3 implements View.OnClickListener {
   public final SettingMenuFragment fragment;

   public SettingMenuClickListener3(SettingMenuFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      Fragment fragment = this.fragment;
      int defaultId = SettingMenuFragment.defaultId;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Analytics analytics = Analytics.INSTANCE;
      // The screen start is logged before navigating, so it is recorded even if the fragment has
      // no activity.
      Analytics.INSTANCE.logScreenStart(ScreenId.SETTING_MANUAL);
      Pair[] pairs = new Pair[2];
      HelpUrls helpUrls = HelpUrls.INSTANCE;
      String url = HelpUrls.INSTANCE.getBaseUrl();
      // The destination receives these two values under exactly these keys, so the keys must stay
      // in line with what it reads.
      pairs[0] = new Pair<>("url_fqa", url);
      Boolean showBackButton = Boolean.TRUE;
      pairs[1] = new Pair<>("is_show_back_btn", showBackButton);
      Bundle bundle = BundleKt.bundleOf(pairs);
      FragmentActivity activity = fragment.getActivity();
      // When the fragment is not attached to an activity, getActivity returns null and the click
      // does nothing beyond the analytics log.
      if (activity != null) {
         Navigation.findNavController(activity, R.id.setting_fragment_container).navigate(R.id.action_global_manual, bundle);
      }
   }
}
