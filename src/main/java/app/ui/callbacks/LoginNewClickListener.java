/*
 * Handles the "new" button on the login screen: it switches the fragment's login state to
 * LoginMode.NEW, then logs the button use to analytics.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.LoginFragment;
import com.dalbetec.hondalogr_ext.viewmodel.LoginViewModel;

public final class LoginNewClickListener implements View.OnClickListener {
    public final LoginFragment owner;

    public LoginNewClickListener(LoginFragment loginFragment) {
        this.owner = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment loginFragment = this.owner;
        int noValue = LoginFragment.NO_VALUE;
        // The mode is switched before the analytics call, so the screen state changes first.
        loginFragment.updateLoginState(LoginViewModel.LoginMode.NEW);
        Analytics.INSTANCE.logControlUse(UiElementId.LOGIN_NEW_BUTTON);
    }
}
