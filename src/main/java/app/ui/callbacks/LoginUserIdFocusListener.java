/*
 * Records a control-use event for the login user-id field each time a view gains focus; losing
 * focus does nothing, and the single shared INSTANCE keeps no state.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;

public final class LoginUserIdFocusListener implements View.OnFocusChangeListener {
    public static final LoginUserIdFocusListener INSTANCE = new LoginUserIdFocusListener();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            Analytics.INSTANCE.logControlUse(UiElementId.LOGIN_BEFORE_USER_ID_EDITTEXT);
        }
    }
}
