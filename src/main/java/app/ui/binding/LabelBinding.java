package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Exposes the root and its label TextView. Both fields are final.
 */
public final class LabelBinding {
    public final RelativeLayout root;

    public final TextView label;

    public LabelBinding(RelativeLayout rootView, ImageView lang, TextView label) {
        this.root = rootView;
        this.label = label;
    }
}
