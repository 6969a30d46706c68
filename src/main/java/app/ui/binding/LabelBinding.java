/*
 * Binds one row of the location list, keeping the row's root and its name label.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.honda.logr2.R;

public final class LabelBinding {
    public final RelativeLayout root;

    public final TextView label;

    public LabelBinding(RelativeLayout rootView, ImageView lang, TextView label) {
        this.root = rootView;
        this.label = label;
    }

    /** Binds item_location_list. */
    public static LabelBinding bind(View view) {
        // location_item_arrow fills the ImageView parameter and location_item_name becomes label.
        // The cast throws unless view is a RelativeLayout.
        return new LabelBinding((RelativeLayout) view, view.findViewById(R.id.location_item_arrow), view.findViewById(R.id.location_item_name));
    }
}
