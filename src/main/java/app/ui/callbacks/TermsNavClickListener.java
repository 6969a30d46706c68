/*
 * Click handler on the settings terms screen. It navigates to the global terms destination with a
 * bundle whose boolean key_is_move_from_setting_terms is true.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbetec.hondalogr_ext.fragment.SettingTermsFragment;

import jp.co.honda.logr2.R;

import kotlin.jvm.internal.Intrinsics;

public final class TermsNavClickListener implements View.OnClickListener {
    public final SettingTermsFragment fragment;

    public TermsNavClickListener(SettingTermsFragment settingTermsFragment) {
        this.fragment = settingTermsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingTermsFragment settingTermsFragment = this.fragment;
        int i2 = SettingTermsFragment.defaultId;
        Intrinsics.checkNotNullParameter(settingTermsFragment, "this$0");
        Intrinsics.checkNotNullParameter(settingTermsFragment, "$this$findNavController");
        // NavHostFragment.findNavController throws IllegalStateException when the fragment is not
        // hosted in a navigation graph.
        NavController navController = NavHostFragment.findNavController(settingTermsFragment);
        Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_is_move_from_setting_terms", true);
        // Unlike the upload manual handler, this does not check that the action is reachable.
        // NavController.navigate throws IllegalArgumentException if the current destination cannot
        // take it.
        navController.navigate(R.id.action_global_terms, bundle);
    }
}
