/*
 * Inflates the progress dialog and keeps its progress bar, its cancel button and three text views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import jp.co.honda.logr2.R;

public final class ProgressPanelBinding {
    public final ConstraintLayout root;

    public final ProgressBar progress;
    public final Button button;
    public final TextView valueText;
    public final TextView unitText;
    public final TextView statusText;

    /**
     * The three TextView parameters come in the order value, unit, status. inflate fills them with
     * progress_title_text, progress_dots_text and progress_text, so valueText holds the title
     * view, unitText holds the dots and statusText holds the count.
     */
    public ProgressPanelBinding(ConstraintLayout rootView, ProgressBar progress, Button button, TextView value, TextView unit, TextView status) {
        this.root = rootView;
        this.progress = progress;
        this.button = button;
        this.valueText = value;
        this.unitText = unit;
        this.statusText = status;
    }

    /** Inflates fragment_progress_detail_dialog: the title, the dots, the count, the bar and Cancel. */
    public static ProgressPanelBinding inflate(LayoutInflater inflater) {
        // With no parent given, the root is returned unattached and its own layout_* attributes
        // are dropped. The cast requires a ConstraintLayout root.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_progress_detail_dialog, null, false);
        return new ProgressPanelBinding(root, root.findViewById(R.id.progress_bar), root.findViewById(R.id.cancel_button),
            root.findViewById(R.id.progress_title_text), root.findViewById(R.id.progress_dots_text), root.findViewById(R.id.progress_text));
    }
}
