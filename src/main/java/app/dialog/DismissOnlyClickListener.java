/*
 * On click, dismisses the owning MovieModeSelectDialog and does nothing else; no callback or
 * static state is touched.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class DismissOnlyClickListener implements View.OnClickListener {

    public final MovieModeSelectDialog owner;

    @Override
    public final void onClick(final View view) {
        MovieModeSelectDialog owner = this.owner;
        // getDialog() can return null, and then the click has no effect.
        Dialog dialog = owner.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public DismissOnlyClickListener(MovieModeSelectDialog owner) {
        this.owner = owner;
    }

}
