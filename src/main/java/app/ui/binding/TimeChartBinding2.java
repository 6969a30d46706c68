/*
 * Inflates the data-log graph layout and binds its content and empty layouts, progress bar, period
 * spinner, label text and time transition chart. inflate fills the final fields through the
 * constructor, then copies two of them into mutable alias fields and looks up the progress text.
 * graphRange and labelText therefore start as the same objects as periodSpinner and axisLabel.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbetec.hondalogr_ext.custom.TimeTransitionChart;

public final class TimeChartBinding2 {
    public final ConstraintLayout contentLayout;

    public final TextView axisLabel;

    public final TimeTransitionChart transitionChart;

    public final ConstraintLayout emptyLayout;

    public final ConstraintLayout root;

    public final Spinner periodSpinner;

    public final ProgressBar progressBar;

    /**
     * Arguments two, four, five, eight, nine and ten are stored; the chart label, item layout and
     * title layout are accepted but dropped.
     */
    public TimeChartBinding2(@NonNull ConstraintLayout root, @NonNull ConstraintLayout view, @NonNull TextView chartLabel, @NonNull ConstraintLayout text, @NonNull ProgressBar getDataChartAt, @NonNull ConstraintLayout itemLayout, @NonNull ConstraintLayout titleLayout, @NonNull Spinner stringClickHandler, @NonNull TextView valueTextView, @NonNull TimeTransitionChart closeTextView) {
        this.root = root;
        this.contentLayout = view;
        this.emptyLayout = text;
        this.progressBar = getDataChartAt;
        this.periodSpinner = stringClickHandler;
        this.axisLabel = valueTextView;
        this.transitionChart = closeTextView;
    }

    // The views of fragment_data_log_graph as DataLogGraphFragment names them, set by inflate().
    public Spinner graphRange;
    public TextView labelText;
    public TextView progressText;

    /**
     * Inflates fragment_data_log_graph: the location title (labelText, axisLabel), the period
     * pulldown (graphRange, periodSpinner), the chart in contentLayout, and the loading and no-data
     * views.
     */
    @NonNull
    public static TimeChartBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the root; the cast needs a
        // ConstraintLayout top view.
        View view = inflater.inflate(jp.co.honda.logr2.R.layout.fragment_data_log_graph, null, false);
        TimeChartBinding2 binding = new TimeChartBinding2((ConstraintLayout) view,
                view.findViewById(jp.co.honda.logr2.R.id.data_log_graph_content_layout),
                null,
                view.findViewById(jp.co.honda.logr2.R.id.data_log_graph_empty_layout),
                view.findViewById(jp.co.honda.logr2.R.id.data_log_graph_progress_bar),
                null, null,
                view.findViewById(jp.co.honda.logr2.R.id.data_log_graph_range),
                view.findViewById(jp.co.honda.logr2.R.id.data_log_graph_label_text),
                view.findViewById(jp.co.honda.logr2.R.id.data_log_graph_chart));
        // Copied after construction, so these aliases equal the final fields only at this moment.
        // Reassigning an alias later does not change the final field.
        binding.graphRange = binding.periodSpinner;
        binding.labelText = binding.axisLabel;
        // progressText has no final counterpart, and a missing id leaves it null.
        binding.progressText = view.findViewById(jp.co.honda.logr2.R.id.data_log_graph_progress_text);
        return binding;
    }
}
