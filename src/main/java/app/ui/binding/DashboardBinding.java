/*
 * Binds the scene list screen: inflate looks up its views by id and passes them to a constructor
 * that accepts seventeen views but keeps nine. Several layout slots receive the inflated root
 * itself rather than a child view, and the last two receive null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import jp.co.honda.logr2.R;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class DashboardBinding {
  /**
   * Only rootView, profile, menu, title, container, menuContainer, scroll, spinner and value are
   * stored. The header, frame, footer, panel and text arguments are dropped, so the nulls that
   * inflate passes for the last two never reach a field.
   */
  public DashboardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView profile, @NonNull final ConstraintLayout header,
      @NonNull final ConstraintLayout constraintLayout, @NonNull final RecyclerView menu,
      @NonNull final ConstraintLayout constraintLayout2,
      @NonNull final FrameLayout frameLayout, @NonNull final TextView title,
      @NonNull final ConstraintLayout container, @NonNull final ConstraintLayout menuContainer,
      @NonNull final ConstraintLayout footer, @NonNull final ScrollView scroll,
      @NonNull final Spinner spinner, @NonNull final ConstraintLayout panel,
      @NonNull final TextView value, @NonNull final TextView headerBgText,
      @NonNull final TextView subtitle) {
    this.root = rootView;
    this.image = profile;
    this.list = menu;
    this.title = title;
    this.contentPanel = container;
    this.footerPanel = menuContainer;
    this.scroll = scroll;
    this.spinner = spinner;
    this.summary = value;
  }

  /** Inflates the scene list screen (fragment_auto_score_scene) and binds its views. */
  public static DashboardBinding inflate(LayoutInflater inflater) {
    // The inflated view must be a ConstraintLayout or the cast on the next line throws
    // ClassCastException.
    View view = inflater.inflate(R.layout.fragment_auto_score_scene, null, false);
    ConstraintLayout root = (ConstraintLayout) view;
    // Argument order decides the fields: the view with id auto_score_scene_no_data becomes
    // contentPanel, auto_score_scene_progress becomes footerPanel and auto_score_scene_score fills
    // summary. Each lookup is cast to its parameter type at this call.
    return new DashboardBinding(root, view.findViewById(R.id.auto_score_scene_icon), root, root,
        view.findViewById(R.id.auto_score_scene_list), root, view.findViewById(R.id.auto_score_scene_map),
        view.findViewById(R.id.auto_score_scene_category_name), view.findViewById(R.id.auto_score_scene_no_data),
        view.findViewById(R.id.auto_score_scene_progress), root, view.findViewById(R.id.auto_score_scene_scroll),
        view.findViewById(R.id.auto_score_scene_sort), root, view.findViewById(R.id.auto_score_scene_score), null, null);
  }

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView summary;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final ConstraintLayout footerPanel;

  @NonNull
  public final Spinner spinner;

}
