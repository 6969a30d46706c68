/*
 * Holds a FrameLayout root with a RecyclerView, a LinearLayout container and two text views.
 * Callers build it directly from views they have already found.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding2 {
    public final FrameLayout root;

    public final RecyclerView list;
    public final LinearLayout container;
    public final TextView primaryText;
    public final TextView secondaryText;

    /**
     * primaryText and secondaryText share a type, so they are told apart only by their order in
     * the arguments.
     */
    public RecyclerListBinding2(FrameLayout rootView, RecyclerView list, LinearLayout container, TextView primaryText, TextView secondaryText) {
        this.root = rootView;
        this.list = list;
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
