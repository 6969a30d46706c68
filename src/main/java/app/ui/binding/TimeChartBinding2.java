package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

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
     * Of the five ConstraintLayouts after root, only view (contentLayout) and text (emptyLayout)
     * are kept. chartLabel is not kept. valueTextView becomes axisLabel, stringClickHandler
     * becomes periodSpinner and closeTextView becomes transitionChart.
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
}
