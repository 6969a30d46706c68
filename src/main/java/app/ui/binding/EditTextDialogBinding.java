/*
 * Inflates the feedback dialog layout and keeps its root, its message input and its send button.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EditTextDialogBinding {
    public final ConstraintLayout root;

    public final EditText input;
    public final Button button;

    public EditTextDialogBinding(ConstraintLayout rootView, TextView textEditText, EditText input, Button button) {
        this.root = rootView;
        this.input = input;
        this.button = button;
    }

    /** Inflates fragment_setting_feedback_box: the description, the message and the send button. */
    public static EditTextDialogBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent and attach set to false, inflate returns the layout's own root,
        // unattached, and that root's layout_* attributes are not applied. The cast needs that
        // root to be a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(jp.co.honda.logr2.R.layout.fragment_setting_feedback_box, null, false);
        // feedback_text fills the TextView parameter, feedback_edit_text fills input and
        // feedback_send_button fills button.
        return new EditTextDialogBinding(root, root.findViewById(jp.co.honda.logr2.R.id.feedback_text),
                root.findViewById(jp.co.honda.logr2.R.id.feedback_edit_text), root.findViewById(jp.co.honda.logr2.R.id.feedback_send_button));
    }
}
