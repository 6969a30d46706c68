/*
 * Flips the checked state of one row in a check-list adapter on click, swaps the row's checkbox
 * image to match, and reports the row's item and new state to the adapter's onSelectChanged
 * callback. When the adapter also has an onUpdateMessage callback, that callback then gets the
 * items of every row now checked, in adapter order, so the receiver sees the whole selection
 * rather than only the row that changed.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;

import app.map.location.CoroutineUtils;
import app.ui.binding.ImageTextItemBinding;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class CheckboxToggleClickListener implements View.OnClickListener {

    public final CheckListDialog.CheckListAdapter.SelectItem data;

    public final CheckListDialog.CheckListAdapter owner;

    public final ImageTextItemBinding binding;

    @Override
    public final void onClick(final View view) {
        CheckListDialog.CheckListAdapter.SelectItem data = this.data;
        CheckListDialog.CheckListAdapter owner = this.owner;
        ImageTextItemBinding binding = this.binding;
        // The state is flipped before the image and both callbacks read it, so all of them see the
        // new value.
        data.setChecked(!data.isChecked());
        ImageView checkbox = binding.image;
        checkbox.setImageResource(data.isChecked() ? 2131230882 : 2131230881);
        owner.getOnSelectChanged().invoke(data.getItem(), data.isChecked());
        Function1 listener = owner.getOnUpdateMessage();
        if (listener != null) {
            // Collect the values of all checked items
            Iterable items = owner.getItems();
            ArrayList list = new ArrayList<>();
            for (Object item : items) {
                if (((CheckListDialog.CheckListAdapter.SelectItem) item).isChecked()) {
                    list.add(item);
                }
            }
            ArrayList values = new ArrayList<>(CoroutineUtils.collectionSizeOrDefault(list, 10));
            // This second pass unwraps each checked row to its item, so the callback gets items
            // rather than row wrappers; with no rows checked it gets an empty list.
            for (CheckListDialog.CheckListAdapter.SelectItem selected : (ArrayList<CheckListDialog.CheckListAdapter.SelectItem>) list) {
                values.add(selected.getItem());
            }
            listener.invoke(values);
        }
    }

    public CheckboxToggleClickListener(CheckListDialog.CheckListAdapter.SelectItem data, CheckListDialog.CheckListAdapter owner, ImageTextItemBinding binding) {
        this.data = data;
        this.owner = owner;
        this.binding = binding;
    }

}
