/*
 * Binds the tutorial screen: inflate requires the complete button and the pager view by id, in
 * that order, and throws naming the first one missing. Otherwise it stores the root and both
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbetec.hondalogr_ext.view.CustomPagerView;

import jp.co.honda.logr2.R;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class TutorialBinding {
  public TutorialBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button nextBtn, @NonNull final CustomPagerView customPagerView) {
    this.root = rootView;
    this.completeButton = nextBtn;
    this.pager = customPagerView;
  }

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final CustomPagerView pager;

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
    final View root = inflater.inflate(jp.co.honda.logr2.R.layout.fragment_tutorial, null, false);
    // viewId starts at the first id and moves on before the second lookup, so it holds the id
    // whose lookup ran last.
    int viewId = R.id.complete_button;
    final Button completeButton = (Button)root.findViewById(R.id.complete_button);
    if (completeButton != null) {
      viewId = R.id.tutorial_pager_view;
      // An id bound to a view other than the custom pager throws ClassCastException here, before
      // the null check.
      final CustomPagerView pager = (CustomPagerView)root.findViewById(R.id.tutorial_pager_view);
      if (pager != null) {
        return new TutorialBinding((ConstraintLayout) root, completeButton, pager
        );
      }
    }
    // The message carries the full resource name; for example, it ends in id/complete_button when
    // the button is absent.
    final String missingId = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
