package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Calls the owner's dismiss first, then the shared static onDismissed callback, but only when one is
 * set.
 */
public final class PlaybackActionClickListener implements View.OnClickListener {

    public final LapPickerDialog owner;

    @Override
    public final void onClick(final View view) {
        LapPickerDialog owner = this.owner;
        owner.dismiss();
        Function0<Unit> callback = LapPickerDialog.onDismissed;
        if (callback != null) {
            callback.invoke();
        }
    }

    public PlaybackActionClickListener(LapPickerDialog owner) {
        this.owner = owner;
    }

}
