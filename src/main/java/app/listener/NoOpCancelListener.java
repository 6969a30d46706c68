/*
 * Supplies a single shared dialog cancel listener whose handler has no effect.
 */
package app.listener;

import android.content.DialogInterface;

public final class NoOpCancelListener implements DialogInterface.OnCancelListener {

    /**
     * The listener holds no state, so this one instance can serve every dialog.
     */
    public static final NoOpCancelListener INSTANCE = new NoOpCancelListener();

    // Cancelling the dialog needs no handling.
    @Override
    public final void onCancel(final DialogInterface dialog) {
    }
}
