package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Fields are final and hold the exact view instances passed in. Nothing is copied or looked up
 * here.
 */
public final class ScrollPanelBinding {
    public final ConstraintLayout root;

    public final Button button;
    public final LinearLayout list;
    public final ImageView icon;

    public ScrollPanelBinding(ConstraintLayout rootView, Button button, LinearLayout list, TextView text, ImageView icon, ScrollView scrollView) {
        this.root = rootView;
        this.button = button;
        this.list = list;
        this.icon = icon;
    }
}
