/*
 * Handles the logout tap: it records LoginAction.LOGOUT as the main view model's screen action,
 * then calls the fragment's post-login navigation.
 */
package app.ui.callbacks;

import android.view.View;

import app.model.LoginAction;

import com.dalbetec.hondalogr_ext.fragment.LoginFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoginLogoutClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginLogoutClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int noValue = LoginFragment.NO_VALUE;
        LoginFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getMainViewModel().setScreen(LoginAction.LOGOUT);
        // The action is stored before navigateAfterLogin runs.
        fragment.navigateAfterLogin();
    }
}
