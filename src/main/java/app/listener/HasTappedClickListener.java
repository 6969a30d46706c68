/*
 * Invokes the stored function on every click and ignores both which view was clicked and what the
 * function returns.
 */
package app.listener;

import android.view.View;

public final class HasTappedClickListener implements View.OnClickListener {

    public final kotlin.jvm.functions.Function0 action;

    public HasTappedClickListener(final kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(final View v) {
        action.invoke();
    }
}
