/*
 * Single shared focus listener that logs a user-name control-use event each time the view gains
 * focus; losing focus logs nothing.
 */
package app.ui.callbacks;

import android.view.View;

import com.dalbetec.hondalogr_ext.fragment.UserInfoFragment;

public final class UserNameFocusListener implements View.OnFocusChangeListener {
    public static final UserNameFocusListener INSTANCE = new UserNameFocusListener();

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = UserInfoFragment.index;
        if (z) {
            app.analytics.Analytics.INSTANCE.logControlUse(app.screen.UiElementId.SETTING_USER_NAME);
        }
    }
}
