/*
 * On click, closes the owning UserInfoDialog through its own dismiss method and then notifies the
 * static UserInfoDialog.onClose callback, which is shared by every instance, so whoever set it
 * learns that this button closed the dialog.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogHideClickListener implements View.OnClickListener {

    public final UserInfoDialog owner;

    @Override
    public final void onClick(final View view) {
        UserInfoDialog owner = this.owner;
        // dismiss is called before onClose, which runs only when set.
        owner.dismiss();
        Function0<Unit> callback = UserInfoDialog.onClose;
        if (callback != null) {
            callback.invoke();
        }
    }

    public DialogHideClickListener(UserInfoDialog owner) {
        this.owner = owner;
    }

}
