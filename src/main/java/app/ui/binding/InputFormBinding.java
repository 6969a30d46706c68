/*
 * Binds the login form's twelve views. bind() takes an already inflated fragment_login root and
 * looks up eleven views by id. It passes them, with the root, to the constructor, which stores
 * each argument in its own field in argument order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.honda.logr2.R;

/**
 * The login form (fragment_login). input1 is the PIN, input2 the user id and input3 the previous
 * user id of a take-over; hint2 labels input3 and spacer follows it, both shown only for a
 * take-over. newUserButton and takeoverUserButton switch the mode, submitButton sends the form.
 */
public final class InputFormBinding {
    public final ConstraintLayout root;
    public final Button newUserButton;
    public final Button takeoverUserButton;
    public final TextView titleText;
    @Nullable
    public final Space spacer;
    public final EditText input1;
    public final Button submitButton;
    public final EditText input2;
    public final TextView hint1;
    public final TextView hint2;
    public final EditText input3;
    public final TextView skipButtonText;

    public InputFormBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Button btnNewUser,
        @NonNull Button btnTakeover,
        @NonNull TextView tvTitle,
        @Nullable Space space,
        @NonNull EditText edtInput1,
        @NonNull Button btnSubmit,
        @NonNull EditText edtInput2,
        @NonNull TextView tvHint1,
        @NonNull TextView tvHint2,
        @NonNull EditText edtInput3,
        @NonNull TextView tvSkip
    ) {
        this.root = rootView;
        this.newUserButton = btnNewUser;
        this.takeoverUserButton = btnTakeover;
        this.titleText = tvTitle;
        this.spacer = space;
        this.input1 = edtInput1;
        this.submitButton = btnSubmit;
        this.input2 = edtInput2;
        this.hint1 = tvHint1;
        this.hint2 = tvHint2;
        this.input3 = edtInput3;
        this.skipButtonText = tvSkip;
    }

    /** Binds the views of an inflated fragment_login. */
    @NonNull
    public static InputFormBinding bind(@NonNull View root) {
        // The arguments follow the constructor's order, not the javadoc's field order. The PIN
        // field comes before the submit button, and the user-id field after it. Then come the
        // user-id label, the take-over label and the take-over field, so hint1 labels input2. A
        // root that is not a ConstraintLayout throws ClassCastException.
        return new InputFormBinding((ConstraintLayout) root,
            root.findViewById(R.id.login_new_user_button),
            root.findViewById(R.id.login_takeover_button),
            root.findViewById(R.id.login_title_text),
            root.findViewById(R.id.login_takeover_space),
            root.findViewById(R.id.login_pin_edit_text),
            root.findViewById(R.id.login_submit_button),
            root.findViewById(R.id.login_user_id_edit_text),
            root.findViewById(R.id.login_user_id_label),
            root.findViewById(R.id.login_takeover_user_id_label),
            root.findViewById(R.id.login_takeover_user_id_edit_text),
            root.findViewById(R.id.login_skip_text));
    }
}
