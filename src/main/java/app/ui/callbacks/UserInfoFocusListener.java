/*
 * Logs a control-use event for the user comment field each time an attached view gains focus;
 * losing focus logs nothing.
 */
package app.ui.callbacks;

import android.view.View;

import com.dalbetec.hondalogr_ext.fragment.UserInfoFragment;

import app.analytics.Analytics;
import app.screen.UiElementId;

public final class UserInfoFocusListener implements View.OnFocusChangeListener {
    /**
     * Holds no state, so the single instance can be shared across views.
     */
    public static final UserInfoFocusListener INSTANCE = new UserInfoFocusListener();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // フラグメントの静的フィールドを参照（値は未使用）
        int placeholder = UserInfoFragment.defaultIndex;
        if (hasFocus) {
            Analytics.INSTANCE.logControlUse(UiElementId.SETTING_USER_COMMENT);
        }
    }
}
