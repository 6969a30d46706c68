/*
 * Holds a two-field form inside a FrameLayout: cancel and OK buttons, a name and a value EditText
 * with their labels, and two rows. It is built only through its constructor, so callers supply
 * every view. The constructor takes four LinearLayouts but keeps only the first and the third.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FormBinding {
    public final FrameLayout root;
    public final Button cancelButton;
    public final Button okButton;
    public final EditText nameInput;
    public final EditText valueInput;
    public final TextView nameLabel;
    public final TextView valueLabel;
    public final LinearLayout row1;
    public final LinearLayout row2;

    public FormBinding(
        @NonNull FrameLayout rootView,
        @NonNull Button btnRowCancel,
        @NonNull Button btnRowAdd,
        @NonNull EditText boxRowName,
        @NonNull EditText nanButtonRegistry,
        @NonNull TextView lbTfSwipeDashTable,
        @NonNull TextView lbTfVertDashTable,
        @NonNull LinearLayout backgroundTfSwipeDash,
        @NonNull LinearLayout backgroundThrottleDash2,
        @NonNull LinearLayout backgroundTfSlipDash1,
        @NonNull LinearLayout backgroundTfSlipDash2
    ) {
        this.root = rootView;
        this.cancelButton = btnRowCancel;
        this.okButton = btnRowAdd;
        this.nameInput = boxRowName;
        this.valueInput = nanButtonRegistry;
        this.nameLabel = lbTfSwipeDashTable;
        this.valueLabel = lbTfVertDashTable;
        this.row1 = backgroundTfSwipeDash;
        // row2 takes backgroundTfSlipDash1, the third LinearLayout parameter;
        // backgroundThrottleDash2 and backgroundTfSlipDash2 are not stored.
        this.row2 = backgroundTfSlipDash1;
    }
}
