/*
 * On click, dismisses the owning ItemPickerDialog when it has a dialog, then passes the static
 * onSelected callback the entry of the static items array at the owner's selected index.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class OptionSelectClickListener implements View.OnClickListener {

    public final ItemPickerDialog owner;

    @Override
    public final void onClick(final View view) {
        ItemPickerDialog owner = this.owner;
        Dialog dialog = owner.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        Function1 listener = ItemPickerDialog.onSelected;
        if (listener != null) {
            // The selected index must lie within the bounds of items.
            listener.invoke(ItemPickerDialog.items[owner.getSelectedIndex()]);
        }
    }

    public OptionSelectClickListener(ItemPickerDialog owner) {
        this.owner = owner;
    }

}
