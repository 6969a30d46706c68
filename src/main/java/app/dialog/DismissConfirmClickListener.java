package app.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissConfirmClickListener implements View.OnClickListener {

    public final MessageDialog owner;

    @Override
    public final void onClick(final View view) {
        MessageDialog owner = this.owner;
        Dialog dialog = owner.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        // onOkClick is static. It still runs when getDialog() is null, and is skipped only when unset.
        Function0<Unit> callback = MessageDialog.Companion.getOnOkClick();
        if (callback != null) {
            callback.invoke();
        }
    }

    public DismissConfirmClickListener(MessageDialog owner) {
        this.owner = owner;
    }

}
