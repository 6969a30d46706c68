/*
 * Logs analytics when the feedback text box on the settings screen gains focus; losing focus logs
 * nothing.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.SettingFeedbackBoxFragment;

public final class SettingFeedbackFocusListener implements View.OnFocusChangeListener {
    /**
     * The listener holds no state, so this one shared instance can be attached to any number of
     * views.
     */
    public static final SettingFeedbackFocusListener INSTANCE = new SettingFeedbackFocusListener();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int defaultIndex = SettingFeedbackBoxFragment.defaultIndex;
        if (hasFocus) {
            Analytics.INSTANCE.logControlUse(UiElementId.SETTING_FEEDBACK_BOX_EDITTEXT);
        }
    }
}
