package app.ui.binding;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class CheckItemBinding {
    public final ImageView iconView;

    public final RelativeLayout root;

    public final CheckedTextView checkedItem;

    /**
     * icon is stored as iconView and value1 as checkedItem. All three arguments become fields.
     */
    public CheckItemBinding(@NonNull RelativeLayout root, @NonNull ImageView icon, @NonNull CheckedTextView value1) {
        this.root = root;
        this.iconView = icon;
        this.checkedItem = value1;
    }
}
