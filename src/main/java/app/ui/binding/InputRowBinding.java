/*
 * Holds one input row: an EditText and a confirm button in a ConstraintLayout, built only by its
 * constructor, which stores the three views as given.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class InputRowBinding {
    public final ConstraintLayout root;
    public final EditText input;
    public final Button confirmButton;

    public InputRowBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull EditText edtInput,
        @NonNull Button btnConfirm
    ) {
        this.root = rootView;
        this.input = edtInput;
        this.confirmButton = btnConfirm;
    }
}
