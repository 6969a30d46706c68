/*
 * Holds a panel with two buttons, a divider, a RecyclerView list, an empty-state text, a bottom
 * bar, an add button and a dim overlay. The binding is built only by its constructor, which keeps
 * nine of its ten views and drops the userProfile layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPanelBinding {
    public final ConstraintLayout root;
    public final Button button1;
    public final Button button2;
    public final View divider;
    public final RecyclerView list;
    public final TextView emptyText;
    public final LinearLayout bottomBar;
    public final Button fab;
    public final View overlay;

    public RecyclerPanelBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Button btnSetAsStampTime,
        @NonNull Button btnSetAsStampTime2,
        @NonNull View bottomAreaLine4,
        @NonNull RecyclerView dashList,
        @NonNull ConstraintLayout userProfile,
        @NonNull TextView tvProfileLabel,
        @NonNull LinearLayout bottomButtonBar,
        @NonNull Button btnAddStamp,
        @NonNull View viewDimOverlay
    ) {
        this.root = rootView;
        this.button1 = btnSetAsStampTime;
        this.button2 = btnSetAsStampTime2;
        this.divider = bottomAreaLine4;
        this.list = dashList;
        // emptyText takes tvProfileLabel, the TextView right after the dropped userProfile layout.
        this.emptyText = tvProfileLabel;
        this.bottomBar = bottomButtonBar;
        this.fab = btnAddStamp;
        // overlay is the last argument and is stored as a plain View, so any view type fits that
        // slot.
        this.overlay = viewDimOverlay;
    }
}
