/*
 * Routes clicks to whatever onShareClick callback the activity holds at that moment, skipping the
 * call when it is null; the clicked view is ignored.
 */
package app.listener;

import android.view.View;

import com.dalbetec.hondalogr_ext.activity.MainActivity;

public final class ShareClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ShareClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = activity.onShareClick;
        if (callback != null) {
            callback.invoke();
        }
    }
}
