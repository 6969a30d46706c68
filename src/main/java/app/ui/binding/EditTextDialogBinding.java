package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a layout with one text input and one button. Its references are fixed at
 * construction.
 */
public final class EditTextDialogBinding {
    public final ConstraintLayout root;

    public final EditText input;
    public final Button button;

    public EditTextDialogBinding(ConstraintLayout rootView, TextView textEditText, EditText input, Button button) {
        this.root = rootView;
        this.input = input;
        this.button = button;
    }
}
