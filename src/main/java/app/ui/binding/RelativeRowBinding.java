/*
 * Binds an overlay row layout: inflate creates it and finds the icon, inner row and text by ID,
 * and the constructor keeps them in final fields next to the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import jp.co.honda.logr2.R;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RelativeRowBinding {
    public final ImageView icon;
    public final RelativeLayout row;
    public final RelativeLayout rootView;
    public final TextView text;

    public RelativeRowBinding(RelativeLayout rootView, ImageView icon, RelativeLayout row, TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.row = row;
        this.text = text;
    }

    /** Inflates item_overlay_log_data without a parent. */
    public static RelativeRowBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_overlay_log_data, null, false);
        // The root cast throws ClassCastException unless the layout root is a RelativeLayout; the
        // three lookups are not checked, so a missing ID gives a null field.
        return new RelativeRowBinding((RelativeLayout) view, view.findViewById(R.id.overlay_log_data_icon),
                view.findViewById(R.id.overlay_log_data_row), view.findViewById(R.id.overlay_log_data_text));
    }
}
