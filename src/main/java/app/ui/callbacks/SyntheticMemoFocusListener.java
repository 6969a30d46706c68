/*
 * A shared, stateless focus listener that logs a control-use event for the synthetic movie memo
 * field each time the field gains focus; losing focus logs nothing.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.MovieMixedFragment;

public final class SyntheticMemoFocusListener implements View.OnFocusChangeListener {
    public static final SyntheticMemoFocusListener INSTANCE = new SyntheticMemoFocusListener();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = MovieMixedFragment.DEFAULT_ID;
        if (hasFocus) {
            Analytics.INSTANCE.logControlUse(UiElementId.SYNTHETIC_MEMO_EDITTEXT);
        }
    }
}
