/*
 * On click, stops the owner's dots animation by removing dotsTask from its handler, dismisses the
 * given dialog, and then calls the static ProgressDetailDialog.onCancel callback when it is set.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MemoRetryClickListener implements View.OnClickListener {

    public final ProgressDetailDialog owner;

    public final Dialog dialog;

    @Override
    public final void onClick(final View view) {
        ProgressDetailDialog owner = this.owner;
        Dialog dialog = this.dialog;
        // Removing the task first keeps it from posting itself again after the dialog is gone.
        Runnable runnable = owner.dotsTask;
        if (runnable != null) {
            owner.handler.removeCallbacks(runnable);
        }
        dialog.dismiss();
        Function0<Unit> callback = ProgressDetailDialog.onCancel;
        if (callback != null) {
            callback.invoke();
        }
    }

    public MemoRetryClickListener(ProgressDetailDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

}
