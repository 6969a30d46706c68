package app.listener;

import android.view.View;

import com.dalbetec.hondalogr_ext.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Setting tab: runs the handler the current screen put in pendingActionU, or else opens the settings.
 */
public final class UCallbackClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public UCallbackClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        Function0<Unit> action = activity.getPendingActionU();
        if (action != null) {
            action.invoke();
        } else {
            activity.navigateToSettings();
        }
    }
}
