/*
 * A shared, stateless focus listener that logs a control-use event for the data log user ID search
 * field each time the field gains focus; losing focus logs nothing.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.DataLogFragment;

public final class DataLogUserIdFocusListener implements View.OnFocusChangeListener {
    public static final DataLogUserIdFocusListener INSTANCE = new DataLogUserIdFocusListener();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = DataLogFragment.defaultZero;
        if (hasFocus) {
            Analytics.INSTANCE.logControlUse(UiElementId.DATA_LOG_USER_ID_SEARCH);
        }
    }
}
