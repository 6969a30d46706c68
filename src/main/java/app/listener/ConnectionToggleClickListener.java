/*
 * Serves one toggle control: on click it reads the view model's activated value and runs either
 * the activity's deactivate callback or its activate callback.
 */
package app.listener;

import android.view.View;

import com.dalbetec.hondalogr_ext.activity.MainActivity;

public final class ConnectionToggleClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ConnectionToggleClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    // Picks the callback that matches the current activated state.
    @Override
    public final void onClick(final View v) {
        kotlin.jvm.functions.Function0<kotlin.Unit> callback;
        // Null counts as not activated, so an unset value runs onActivateClick.
        if (Boolean.TRUE.equals(activity.getViewModel().activated.getValue())) {
            callback = activity.onDeactivateClick;
        } else {
            callback = activity.onActivateClick;
        }
        // There is no default action here; a missing callback makes the click do nothing.
        if (callback != null) {
            callback.invoke();
        }
    }
}
