package app.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallbackClickListener implements View.OnClickListener {

    public final CustomDialog owner;

    @Override
    public final void onClick(final View view) {
        CustomDialog owner = this.owner;
        Dialog dialog = owner.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        // onButton2Click is shared by all instances. It runs after the dismiss even when getDialog() is null, and only when set.
        Function0<Unit> callback = CustomDialog.Companion.getOnButton2Click();
        if (callback != null) {
            callback.invoke();
        }
    }

    public DismissCallbackClickListener(CustomDialog owner) {
        this.owner = owner;
    }

}
