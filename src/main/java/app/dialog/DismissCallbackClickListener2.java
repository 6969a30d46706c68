package app.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallbackClickListener2 implements View.OnClickListener {

    public final NormalDialog owner;

    @Override
    public final void onClick(final View view) {
        NormalDialog owner = this.owner;
        Dialog dialog = owner.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        // onCancelClick is shared by all instances. It still runs when getDialog() is null, and is skipped only when unset.
        Function0<Unit> callback = NormalDialog.onCancelClick;
        if (callback != null) {
            callback.invoke();
        }
    }

    public DismissCallbackClickListener2(NormalDialog owner) {
        this.owner = owner;
    }

}
