package app.listener;

import android.view.View;

import com.dalbetec.hondalogr_ext.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Data Log tab: runs the handler the current screen put in pendingActionS, or else opens Data Log.
 */
public final class SCallbackClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SCallbackClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        Function0<Unit> action = activity.getPendingActionS();
        if (action != null) {
            action.invoke();
        } else {
            activity.navigateToDataLog();
        }
    }
}
