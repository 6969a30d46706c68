package app.listener;

import android.view.View;

import com.dalbetec.hondalogr_ext.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Bulk edit tab (select all / release all): runs the handler the current screen put in pendingActionZ.
 */
public final class BulkTabClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public BulkTabClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        Function0<Unit> action = activity.getPendingActionZ();
        if (action != null) {
            action.invoke();
        }
    }
}
