/*
 * Passes each click to the activity's onHelpClick callback as it stands at click time; when that
 * callback is null nothing happens, since no fallback is defined.
 */
package app.listener;

import android.view.View;

import com.dalbetec.hondalogr_ext.activity.MainActivity;

public final class HelpClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public HelpClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = activity.onHelpClick;
        if (callback != null) {
            callback.invoke();
        }
    }
}
