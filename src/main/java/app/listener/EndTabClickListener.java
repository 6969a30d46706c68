package app.listener;

import android.view.View;

import com.dalbetec.hondalogr_ext.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The End edit tab: runs the handler the current screen put in pendingActionA0 to leave the selection mode.
 */
public final class EndTabClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public EndTabClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        Function0<Unit> action = activity.getPendingActionA0();
        if (action != null) {
            action.invoke();
        }
    }
}
