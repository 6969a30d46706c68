package app.listener;

import android.view.View;

import com.dalbetec.hondalogr_ext.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Delete edit tab: runs the handler the current screen put in pendingActionY.
 */
public final class YCallbackClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public YCallbackClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        Function0<Unit> action = activity.getPendingActionY();
        if (action != null) {
            action.invoke();
        }
    }
}
