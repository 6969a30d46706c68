package app.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallbackClickListener4 implements View.OnClickListener {

    public final NormalDialog owner;

    @Override
    public final void onClick(final View view) {
        NormalDialog owner = this.owner;
        Dialog dialog = owner.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        // onOkClick is shared by all instances. It still runs when getDialog() is null, and is skipped only when unset.
        Function0<Unit> callback = NormalDialog.onOkClick;
        if (callback != null) {
            callback.invoke();
        }
    }

    public DismissCallbackClickListener4(NormalDialog owner) {
        this.owner = owner;
    }

}
