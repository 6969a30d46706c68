/*
 * Handles the next button on the terms screen. On a pass without the is_move_from_terms marker, in
 * a Europe, Turkey or Malaysia region, it routes to the privacy notice screen. In every other case
 * it stores the agreement version in preferences and routes to the personal info consent screen.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbetec.hondalogr_ext.fragment.TermsFragment;
import com.dalbetec.hondalogr_ext.viewmodel.TermsViewModel;

import java.util.HashMap;

import app.model.PreferenceKey;
import kotlin.jvm.internal.Intrinsics;
import jp.co.honda.logr2.R;

public final class TermsNextClickListener
implements View.OnClickListener {
    public final TermsFragment fragment;

    public TermsNextClickListener(TermsFragment termsFragment) {
        this.fragment = termsFragment;
    }

    @Override
    public final void onClick(View view) {
        TermsFragment termsFragment = this.fragment;
        int n2 = TermsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(termsFragment, "this$0");
        Bundle bundle = termsFragment.getArguments();
        // Missing arguments count as false; when the marker is true, the region check is skipped
        // and the consent path below runs.
        n2 = bundle != null && bundle.getBoolean("is_move_from_terms") ? 1 : 0;
        if (n2 == 0) {
            TermsViewModel termsViewModel = termsFragment.getViewModel();
            // Turkey comes from a stored preference flag, while Europe and Malaysia are asked of
            // the view model.
            if (termsViewModel.isEurope() || termsViewModel.getEventHolder().getPrefs().getBoolean(PreferenceKey.IS_TURKEY_REGION) || termsViewModel.isMalaysia()) {
                Intrinsics.checkNotNullParameter(termsFragment, "$this$findNavController");
                NavController navController = NavHostFragment.findNavController(termsFragment);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                bundle = new Bundle();
                // The marker is passed on as true, with is_login copied from the current
                // arguments, or false when they are absent.
                bundle.putBoolean("is_move_from_terms", true);
                Bundle bundle2 = termsFragment.getArguments();
                boolean bl2 = false;
                if (bundle2 != null) {
                    bl2 = bundle2.getBoolean("is_login");
                }
                bundle.putBoolean("is_login", bl2);
                // The progressState value is cast to Number, so a null value here throws
                // NullPointerException.
                bundle.putInt("key_index_language_selected", ((Number)termsFragment.getViewModel().getProgressState().getValue()).intValue());
                navController.navigate(R.id.action_terms_to_privacy_notice_screen, bundle);
                // Returning here means the agreement version is not stored on the privacy notice
                // path.
                return;
            }
        }
        // A fixed version string is written under AGREEMENT_VERSION before the consent navigation.
        termsFragment.getViewModel().getEventHolder().getPrefs().putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21");
        bundle = termsFragment.getArguments();
        boolean isLogin = bundle != null ? bundle.getBoolean("is_login") : false;
        // isLogin travels through a map and then into a Bundle under the key isLogin, which
        // differs from the is_login key read from the incoming arguments.
        HashMap hashMap = new HashMap();
        hashMap.put("isLogin", isLogin);
        Intrinsics.checkNotNullParameter(termsFragment, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(termsFragment);
        Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
        bundle = new Bundle();
        if (hashMap.containsKey("isLogin")) {
            bundle.putBoolean("isLogin", ((Boolean)hashMap.get("isLogin")).booleanValue());
        }
        navController.navigate(R.id.action_terms_to_personal_info_consent, bundle);
    }
}
