/*
 * A shared, stateless focus listener that logs use of the PIN code field whenever that field gains
 * focus.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.LoginFragment;

public final class LoginPinFocusListener implements View.OnFocusChangeListener {
    public static final LoginPinFocusListener INSTANCE = new LoginPinFocusListener();

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = LoginFragment.NO_VALUE;
        // Losing focus passes false and is ignored, so each focus gain logs exactly one event.
        if (z) {
            Analytics analytics = Analytics.INSTANCE;
            Analytics.INSTANCE.logControlUse(UiElementId.LOGIN_PIN_CODE_EDITTEXT);
        }
    }
}
