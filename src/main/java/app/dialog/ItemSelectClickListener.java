/*
 * On click, closes the owning LapPickerDialog and passes the static onLapSelected callback the
 * value of the entry in the static LapPickerDialog.items list at the picker's current position.
 */
package app.dialog;

import android.view.View;

import app.ui.binding.PickerBinding;
import kotlin.jvm.functions.Function1;

public final class ItemSelectClickListener implements View.OnClickListener {

    public final LapPickerDialog owner;

    public final PickerBinding item;

    @Override
    public final void onClick(final View view) {
        LapPickerDialog owner = this.owner;
        PickerBinding item = this.item;
        owner.dismiss();
        Function1 listener = LapPickerDialog.onLapSelected;
        if (listener != null) {
            // The picker's value is used directly as a list index, so it must lie within the
            // bounds of items.
            listener.invoke(LapPickerDialog.items.get(item.picker.getValue()).getValue());
        }
    }

    public ItemSelectClickListener(LapPickerDialog owner, PickerBinding item) {
        this.owner = owner;
        this.item = item;
    }

}
