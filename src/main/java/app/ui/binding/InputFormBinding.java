package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * space, tvHint3 and both guidelines are accepted but not stored. spacer holds space5, the second
 * Space argument.
 */
public final class InputFormBinding {
    public final ConstraintLayout root;
    public final Button backButton;
    public final TextView titleText;
    public final Space spacer;
    public final EditText input1;
    public final Button submitButton;
    public final EditText input2;
    public final TextView hint1;
    public final TextView hint2;
    public final Button clearButton;
    public final EditText input3;

    /**
     * The EditTexts, hint TextViews and Buttons bind by position. tvHint3 comes before tvHint1 in
     * the list, so passing hints in numeric order binds different views to hint1 and hint2.
     */
    public InputFormBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Button btnBack,
        @NonNull TextView tvTitle,
        @NonNull Guideline guidelineInputLimit1,
        @NonNull Guideline guidelineInputLimit2,
        @NonNull Space space,
        @NonNull Space space5,
        @NonNull EditText edtInput1,
        @NonNull Button btnSubmit,
        @NonNull EditText edtInput2,
        @NonNull TextView tvHint3,
        @NonNull TextView tvHint1,
        @NonNull TextView tvHint2,
        @NonNull Button btnClear,
        @NonNull EditText edtInput3
    ) {
        this.root = rootView;
        this.backButton = btnBack;
        this.titleText = tvTitle;
        this.spacer = space5;
        this.input1 = edtInput1;
        this.submitButton = btnSubmit;
        this.input2 = edtInput2;
        this.hint1 = tvHint1;
        this.hint2 = tvHint2;
        this.clearButton = btnClear;
        this.input3 = edtInput3;
    }
}
