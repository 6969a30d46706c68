/*
 * Holds a menu's FrameLayout root, two side icons and five item rows. The constructor keeps eight
 * of its ten views and drops the two item texts. getRoot() returns the root stored as container.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class MenuBinding {
    public final FrameLayout container;
    public final ImageView icon1;
    public final ImageView icon2;
    public final LinearLayout item1;
    public final LinearLayout item2;
    public final LinearLayout item3;
    public final LinearLayout item4;
    public final LinearLayout item5;

    public MenuBinding(
        @NonNull FrameLayout rootView,
        @NonNull ImageView ivMenuLeft,
        @NonNull ImageView ivMenuRight,
        @NonNull TextView tvMenuItem1,
        @NonNull TextView tvMenuItem2,
        @NonNull LinearLayout ibMenuItem1,
        @NonNull LinearLayout itemMenu2,
        @NonNull LinearLayout itemMenu3,
        @NonNull LinearLayout itemMenu4,
        @NonNull LinearLayout itemMenu5
    ) {
        this.container = rootView;
        this.icon1 = ivMenuLeft;
        this.icon2 = ivMenuRight;
        // item1 comes from the sixth parameter, ibMenuItem1, and item2 to item5 come from the next
        // four parameters in order.
        this.item1 = ibMenuItem1;
        this.item2 = itemMenu2;
        this.item3 = itemMenu3;
        this.item4 = itemMenu4;
        this.item5 = itemMenu5;
    }

    public FrameLayout getRoot() {
        return container;
    }
}
