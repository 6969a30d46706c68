/*
 * Inflates the number picker dialog and checks that each required child exists before it builds
 * the binding. The lookups run in a fixed order: picker, tab bar, cancel, then OK. The first
 * lookup that returns null ends the chain, and an exception naming that ID is thrown.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.honda.logr2.R;

public final class NumberPickerDialogBinding {
    public final ConstraintLayout root;

    public final NumberPicker picker;
    public final TextView cancel;
    public final TextView ok;

    public NumberPickerDialogBinding(ConstraintLayout rootView, NumberPicker picker, ConstraintLayout tabBarLayout, TextView cancel, TextView ok) {
        this.root = rootView;
        this.picker = picker;
        this.cancel = cancel;
        this.ok = ok;
    }

    public static NumberPickerDialogBinding inflate(LayoutInflater layoutInflater) {
        View rootView = layoutInflater.inflate(R.layout.fragment_number_picker_dialog, null, false);
        // Holds the ID being looked up. It is reassigned just before each lookup, so after a
        // failure it still names the view that was missing.
        int id;

        id = R.id.number_picker;
        {
            // The explicit cast runs before the null check, so a view of another type under this
            // ID throws ClassCastException and never reaches the check.
            NumberPicker numberPicker = (NumberPicker) rootView.findViewById(id);
            if (numberPicker != null) {
                id = R.id.tab_bar_layout;
                {
                    ConstraintLayout tabBarLayout = (ConstraintLayout) rootView.findViewById(id);
                    if (tabBarLayout != null) {
                        id = R.id.tv_cancel;
                        {
                            TextView cancelView = (TextView) rootView.findViewById(id);
                            if (cancelView != null) {
                                id = R.id.tv_ok;
                                {
                                    TextView okView = (TextView) rootView.findViewById(id);
                                    if (okView != null) {
                                        return new NumberPickerDialogBinding((ConstraintLayout) rootView, numberPicker, tabBarLayout, cancelView, okView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. Example: if number_picker and
        // tab_bar_layout are found but tv_cancel is not, id still equals R.id.tv_cancel, and the
        // message ends with that ID's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
