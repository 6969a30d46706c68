/*
 * Logs a control-use event for the movie list memo input each time a view gains focus; losing
 * focus logs nothing, and one shared INSTANCE serves every view.
 */
package app.dialog;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;

public final class MemoFocusChangeListener implements View.OnFocusChangeListener {

    public static final MemoFocusChangeListener INSTANCE;
    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        if (hasFocus) {
            Analytics.INSTANCE.logControlUse(UiElementId.MOVIE_LIST_MEMO_EDITTEXT);
        }
    }

    static {
        INSTANCE = new MemoFocusChangeListener();
    }

}
