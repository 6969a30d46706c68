/*
 * Binds the auto score graph screen, keeping the root, a chart, two panels, a list and a spinner.
 * inflate supplies views by id and passes the root itself for two slots.
 */
package app.ui.binding;

import android.widget.Spinner;

import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import jp.co.honda.logr2.R;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbetec.hondalogr_ext.custom.TimeTransitionChart;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class TimeChartBinding {
  /**
   * constraintLayout3 and constraintLayout4 are accepted but not stored.
   */
  public TimeChartBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TimeTransitionChart leanAngleChart,
      @NonNull final ConstraintLayout container,
      @NonNull final ConstraintLayout constraintLayout2,
      @NonNull final RecyclerView recyclerView,
      @NonNull final ConstraintLayout constraintLayout3,
      @NonNull final ConstraintLayout constraintLayout4, @NonNull final Spinner spinner) {
    this.root = rootView;
    this.chart = leanAngleChart;
    this.chartPanel = container;
    // listPanel takes constraintLayout2, which inflate fills with the view found by
    // auto_score_graph_progress.
    this.listPanel = constraintLayout2;
    this.list = recyclerView;
    this.spinner = spinner;
  }

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TimeTransitionChart chart;

  @NonNull
  public final ConstraintLayout chartPanel;

  @NonNull
  public final ConstraintLayout listPanel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Spinner spinner;


  /** Inflates fragment_auto_score_graph: the range spinner, the scene icons and the chart. */
  @NonNull
  public static TimeChartBinding inflate(@NonNull LayoutInflater inflater) {
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_auto_score_graph, null, false);
    // Each lookup is cast to its parameter type at this call, and a missing id is stored as null
    // with no check. The root is passed for the two unstored layout slots.
    return new TimeChartBinding(root, root.findViewById(R.id.auto_score_graph_chart),
        root.findViewById(R.id.auto_score_graph_chart_panel), root.findViewById(R.id.auto_score_graph_progress),
        root.findViewById(R.id.auto_score_5scene_list), root, root, root.findViewById(R.id.auto_score_graph_range));
  }
}
