package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RelativeInfoBinding2 {
    public final RelativeLayout root;

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final RelativeLayout container;
    public final TextView label;
    public final TextView value;
    public final TextView unit;
    public final ImageView badge;
    public final TextView status;

    /**
     * leftIcon, rightIcon and badge are ImageViews, and label, value, unit and status are
     * TextViews. Each one is identified only by its position in the argument list.
     */
    public RelativeInfoBinding2(RelativeLayout rootView, ImageView leftIcon, ImageView rightIcon, RelativeLayout container, TextView label, TextView value, TextView unit, ImageView badge, TextView status) {
        this.root = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.label = label;
        this.value = value;
        this.unit = unit;
        this.badge = badge;
        this.status = status;
    }
}
