package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RelativeRowBinding {
    public final ImageView icon;
    public final RelativeLayout row;
    public final RelativeLayout rootView;
    public final TextView text;

    /**
     * rootView and row are both RelativeLayout; only argument order tells them apart.
     */
    public RelativeRowBinding(RelativeLayout rootView, ImageView icon, RelativeLayout row, TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.row = row;
        this.text = text;
    }
}
