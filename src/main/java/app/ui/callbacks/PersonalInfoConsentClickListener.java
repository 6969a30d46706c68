/*
 * Handles acceptance on the personal-information consent screen. It records consent in
 * preferences, chooses the next destination from region flags, the isLogin navigation argument and
 * tutorial state, logs the matching screen start, and navigates. The checks run in a fixed
 * priority, so the first match decides the destination.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.Analytics;
import app.analytics.HelpUrls;
import app.screen.ScreenId;
import app.model.PreferenceKey;
import app.model.ServerRegion;

import com.dalbetec.hondalogr_ext.fragment.PersonalInfoConsentFragment;
import com.dalbetec.hondalogr_ext.viewmodel.PersonalInfoConsentViewModel;

import kotlin.jvm.internal.Intrinsics;

import jp.co.honda.logr2.R;

public final class PersonalInfoConsentClickListener implements View.OnClickListener {
    public final PersonalInfoConsentFragment fragment;

    public PersonalInfoConsentClickListener(PersonalInfoConsentFragment personalInfoConsentFragment) {
        this.fragment = personalInfoConsentFragment;
    }

    @Override
    public final void onClick(View view) {
        PersonalInfoConsentFragment personalInfoConsentFragment = this.fragment;
        int noFlags = PersonalInfoConsentFragment.NO_FLAGS;
        Intrinsics.checkNotNullParameter(personalInfoConsentFragment, "this$0");
        // Written before any destination is chosen, so consent is stored on every path.
        personalInfoConsentFragment.getViewModel().getEventHolder().getPrefs().putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true);
        PersonalInfoConsentViewModel viewModel = personalInfoConsentFragment.getViewModel();
        boolean isLogin = personalInfoConsentFragment.getNavArgs().getIsLogin();
        // Default target, kept when no later branch replaces it. Only this default path logs
        // AUTO_SCORE.
        int destinationId = R.id.action_global_auto_score_navigation;
        // Either region flag takes priority over every other check. This path also resets the USB
        // confirmation flag to false and logs no screen start.
        if (viewModel.getEventHolder().getPrefs().getBoolean(PreferenceKey.IS_MIDDLE_EAST_REGION) || viewModel.getEventHolder().getPrefs().getBoolean(PreferenceKey.IS_TURKEY_REGION)) {
            viewModel.getEventHolder().getPrefs().putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, false);
            destinationId = R.id.action_global_USBDataTransferConfirmationFragment;
        } else {
            boolean showLogin = false;
            // Login is offered only when isLogin is false and the server region is not NONE.
            if (!isLogin) {
                HelpUrls helpUrls = HelpUrls.INSTANCE;
                showLogin = HelpUrls.INSTANCE.getVariation().getArea() != ServerRegion.NONE;
            }
            if (showLogin) {
                Analytics analytics = Analytics.INSTANCE;
                Analytics.INSTANCE.logScreenStart(ScreenId.LOGIN);
                destinationId = R.id.action_personal_info_consent_to_login;
            } else if (!viewModel.getEventHolder().isTutorialShown()) {
                Analytics analytics2 = Analytics.INSTANCE;
                Analytics.INSTANCE.logScreenStart(ScreenId.TUTORIAL);
                destinationId = R.id.action_personal_info_consent_to_tutorial;
            } else {
                Analytics analytics3 = Analytics.INSTANCE;
                Analytics.INSTANCE.logScreenStart(ScreenId.AUTO_SCORE);
            }
        }
        Intrinsics.checkNotNullParameter(personalInfoConsentFragment, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(personalInfoConsentFragment);
        Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
        // Throws IllegalStateException if the fragment is not inside a NavHost.
        navController.navigate(destinationId, null);
    }
}
