package app.listener;

import android.view.View;

import com.dalbetec.hondalogr_ext.activity.MainActivity;

public final class HomeClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public HomeClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    // Runs the registered callback, or the activity's default handling when none is set.
    @Override
    public final void onClick(final View v) {
        // The callback is read at click time, so later assignments take effect.
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = activity.onHomeClick;
        if (callback != null) {
            callback.invoke();
        } else {
            activity.goHome();
        }
    }
}
