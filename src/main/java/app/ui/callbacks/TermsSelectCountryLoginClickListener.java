/*
 * Moves from the country selection screen to the terms screen, carrying whether the flow started
 * from login.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbetec.hondalogr_ext.fragment.TermsSelectCountryFragment;

import jp.co.honda.logr2.R;

import kotlin.jvm.internal.Intrinsics;

public final class TermsSelectCountryLoginClickListener implements View.OnClickListener {
    public final TermsSelectCountryFragment fragment;

    public TermsSelectCountryLoginClickListener(TermsSelectCountryFragment termsSelectCountryFragment) {
        this.fragment = termsSelectCountryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TermsSelectCountryFragment termsSelectCountryFragment = this.fragment;
        int i = TermsSelectCountryFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(termsSelectCountryFragment, "this$0");
        // findNavController throws if the fragment has no NavController, before any navigation
        // happens.
        NavController navController = NavHostFragment.findNavController(termsSelectCountryFragment);
        Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
        Bundle bundle = new Bundle();
        // The is_login flag is copied from this screen's arguments, so the terms destination gets
        // the same value this screen was opened with.
        bundle.putBoolean("is_login", termsSelectCountryFragment.getArgs().isLogin());
        // The bundle is passed as the destination's arguments.
        navController.navigate(R.id.action_terms_select_country_to_terms, bundle);
    }
}
