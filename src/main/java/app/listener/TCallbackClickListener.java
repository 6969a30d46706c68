package app.listener;

import android.view.View;

import com.dalbetec.hondalogr_ext.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Movie tab: runs the handler the current screen put in pendingActionT, or else opens the movie list.
 */
public final class TCallbackClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public TCallbackClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        Function0<Unit> action = activity.getPendingActionT();
        if (action != null) {
            action.invoke();
        } else {
            activity.navigateToMovieList();
        }
    }
}
