package app.ui.binding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.LayoutInflater;
import android.view.View;

import jp.co.honda.logr2.R;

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

    // The views of fragment_progress_detail_dialog that ProgressDetailDialog uses, set by inflate().
    public TextView statusTitleText;
    public Button statusCancelButton;
    public TextView dotsText;

    /** Inflates fragment_progress_detail_dialog: title, bar, percentage (statusText), dots and cancel. */
    public static ProgressPanelBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_progress_detail_dialog, null, false);
        ProgressPanelBinding binding = new ProgressPanelBinding((ConstraintLayout) view,
                view.findViewById(R.id.progress_detail_bar),
                view.findViewById(R.id.progress_detail_cancel_button),
                null, null,
                view.findViewById(R.id.progress_detail_status_text));
        binding.statusTitleText = view.findViewById(R.id.progress_detail_title_text);
        binding.statusCancelButton = binding.button;
        binding.dotsText = view.findViewById(R.id.progress_detail_dots_text);
        return binding;
    }
}
