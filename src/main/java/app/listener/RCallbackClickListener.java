package app.listener;

import android.view.View;

import com.dalbetec.hondalogr_ext.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Auto Score tab: runs the handler the current screen put in pendingActionR, or else opens Auto Score.
 */
public final class RCallbackClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public RCallbackClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        Function0<Unit> action = activity.getPendingActionR();
        if (action != null) {
            action.invoke();
        } else {
            activity.navigateToAutoScore();
        }
    }
}
