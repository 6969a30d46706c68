/*
 * Wraps one row of an area list: a RelativeLayout root holding a check-mark icon and a checked
 * text item, found by id in a view that already exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import jp.co.honda.logr2.R;

public final class CheckItemBinding {
    public final ImageView iconCheckMark;

    public final RelativeLayout root;

    public final CheckedTextView checkedItem;

    public CheckItemBinding(@NonNull RelativeLayout root, @NonNull ImageView icon, @NonNull CheckedTextView value1) {
        this.root = root;
        this.iconCheckMark = icon;
        this.checkedItem = value1;
    }

    /** Binds item_area_list. */
    public static CheckItemBinding bind(@NonNull View view) {
        // The view passed must be the row's RelativeLayout root or the cast throws. Absent ids
        // give null fields rather than an exception.
        return new CheckItemBinding((RelativeLayout) view, view.findViewById(R.id.icon_check_mark), view.findViewById(R.id.checked_item));
    }
}
