package app.ui.binding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressPanelBinding {
    public final ConstraintLayout root;

    public final ProgressBar progress;
    public final Button button;
    public final TextView valueText;
    public final TextView unitText;
    public final TextView statusText;

    /**
     * value, unit and status arrive as three TextViews and map to valueText, unitText and
     * statusText in that order.
     */
    public ProgressPanelBinding(ConstraintLayout rootView, ProgressBar progress, Button button, TextView value, TextView unit, TextView status) {
        this.root = rootView;
        this.progress = progress;
        this.button = button;
        this.valueText = value;
        this.unitText = unit;
        this.statusText = status;
    }
}
