/*
 * Forwards every check-state change of a compound button, with the new state, to the static
 * DownloadCheckDialog.onDownloadCheckToggled callback; one shared INSTANCE serves all buttons, and
 * nothing happens while the callback is unset.
 */
package app.dialog;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public static final CheckedChangeListener INSTANCE;
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        Function1 listener = DownloadCheckDialog.onDownloadCheckToggled;
        if (listener != null) {
            listener.invoke(isChecked);
        }
    }

    static {
        INSTANCE = new CheckedChangeListener();
    }

}
