package app.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCompleteClickListener implements View.OnClickListener {

    public final MessageDialog owner;

    @Override
    public final void onClick(final View view) {
        MessageDialog owner = this.owner;
        Dialog dialog = owner.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        // onCancelClick is static. It runs after the dismiss even when getDialog() is null, and only when set.
        Function0<Unit> callback = MessageDialog.Companion.getOnCancelClick();
        if (callback != null) {
            callback.invoke();
        }
    }

    public DismissCompleteClickListener(MessageDialog owner) {
        this.owner = owner;
    }

}
