/*
 * Holds a panel's root, a label, a Switch and a value text; it is built only by its constructor,
 * which keeps four of its nine views.
 */
package app.ui.binding;

import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SwitchPanelBinding {
    public final ConstraintLayout root;
    public final TextView label;
    public final Switch toggle;
    public final TextView value;

    public SwitchPanelBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView appCompatTextView2,
        @NonNull ConstraintLayout appCompatImageView3,
        @NonNull Switch bestTimeMask,
        @NonNull TextView appCompatTextView,
        @NonNull TextView appCompatImageView2,
        @NonNull TextView appCompatImageButton6,
        @NonNull TextView appCompatImageButton8,
        @NonNull TextView appCompatImageButton9
    ) {
        this.root = rootView;
        this.label = appCompatTextView2;
        this.toggle = bestTimeMask;
        // value takes appCompatImageButton8, the eighth parameter; the other four TextViews after
        // the switch are not stored.
        this.value = appCompatImageButton8;
    }
}
