/*
 * Wraps an already inflated area setting layout, keeping its root and its list.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.honda.logr2.R;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class RecyclerListBinding {
  /**
   * The third view argument is not stored.
   */
  public RecyclerListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView recyclerView, @NonNull final View view) {
    this.root = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;


  /** Binds fragment_area_setting. */
  @NonNull
  public static RecyclerListBinding bind(@NonNull View view) {
    RecyclerView list = view.findViewById(R.id.area_list);
    // The list is passed for both the recyclerView and view parameters. A view that is not a
    // ConstraintLayout throws ClassCastException, and a missing area_list id leaves recyclerView
    // null.
    return new RecyclerListBinding((ConstraintLayout) view, list, list);
  }
}
