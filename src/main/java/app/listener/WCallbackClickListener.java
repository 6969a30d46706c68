package app.listener;

import android.view.View;

import com.dalbetec.hondalogr_ext.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Public edit tab: runs the handler the current screen put in pendingActionW.
 */
public final class WCallbackClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public WCallbackClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        Function0<Unit> action = activity.getPendingActionW();
        if (action != null) {
            action.invoke();
        }
    }
}
