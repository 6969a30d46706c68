/*
 * Binds the lap picker dialog. inflate() inflates the layout detached and finds the inner frame,
 * the NumberPicker and two buttons. The constructor keeps the picker, the buttons and the outer
 * root, and drops the inner frame.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import jp.co.honda.logr2.R;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PickerBinding {
    public final ConstraintLayout root;
    public final NumberPicker picker;
    public final Button minusButton;
    public final Button plusButton;

    public PickerBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull FrameLayout pickerRoot,
        @NonNull NumberPicker picker,
        @NonNull Button btnMinus,
        @NonNull Button btnPlus
    ) {
        this.root = rootView;
        this.picker = picker;
        this.minusButton = btnMinus;
        this.plusButton = btnPlus;
    }

    public static PickerBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_lap_picker_dialog, null, false);
        // minusButton is bound to lap_picker_cancel and plusButton to lap_picker_select, so these
        // two fields act as the dialog's cancel and select buttons.
        return new PickerBinding((ConstraintLayout) view, view.findViewById(R.id.lap_picker_root),
                view.findViewById(R.id.lap_picker), view.findViewById(R.id.lap_picker_cancel),
                view.findViewById(R.id.lap_picker_select));
    }
}
