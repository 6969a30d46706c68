/*
 * On click, switches the login fragment into TAKEOVER mode through updateLoginState and then
 * records the takeover button use in analytics. Because the mode change comes first, an exception
 * thrown by updateLoginState means the click is never logged.
 */
package app.ui.callbacks;

import android.view.View;

import com.dalbetec.hondalogr_ext.fragment.LoginFragment;
import com.dalbetec.hondalogr_ext.viewmodel.LoginViewModel;

import app.analytics.Analytics;
import app.screen.UiElementId;
import kotlin.jvm.internal.Intrinsics;

public final class TakeoverClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public TakeoverClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        int noValue = LoginFragment.NO_VALUE;
        // Throws if the listener was built with a null fragment, before any state change.
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        loginFragment.updateLoginState(LoginViewModel.LoginMode.TAKEOVER);
        Analytics analytics = Analytics.INSTANCE;
        Analytics.INSTANCE.logControlUse(UiElementId.LOGIN_TAKEOVER_BUTTON);
    }
}
