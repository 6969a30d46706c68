/*
 * A single shared instance that logs use of the login user ID field each time it gains focus; the
 * view argument is not checked.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.LoginFragment;

public final class LoginUserIdFocusListener2 implements View.OnFocusChangeListener {
    public static final LoginUserIdFocusListener2 INSTANCE = new LoginUserIdFocusListener2();

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = LoginFragment.NO_VALUE;
        // A focus loss passes false and logs nothing.
        if (z) {
            Analytics analytics = Analytics.INSTANCE;
            Analytics.INSTANCE.logControlUse(UiElementId.LOGIN_USER_ID_EDITTEXT);
        }
    }
}
