package app.listener;

import android.view.View;

import com.dalbetec.hondalogr_ext.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The title bar's cancel text: runs the handler the current screen put in pendingActionB0.
 */
public final class CancelButtonClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public CancelButtonClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        Function0<Unit> action = activity.getPendingActionB0();
        if (action != null) {
            action.invoke();
        }
    }
}
