/*
 * Binds the scene category screen: a header, a card, a title, a score text, a list, and two views
 * set after construction for the loading and empty states. bind() passes the root for every layout
 * slot it has no view for and a new FrameLayout for the footer slot. It passes null for the unused
 * text slots. The constructor keeps six of its fourteen arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.honda.logr2.R;

public final class ListPanelBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout card;
    public final TextView subtitle;
    public final TextView titleText;
    public final RecyclerView list;
    public final ConstraintLayout header;
    /** Shown while the list loads. */
    public View footer;
    /** Shown when the list has no items. */
    public View body;

    /** Binds the scene category screen's views (fragment_auto_score_scene_category). */
    public static ListPanelBinding bind(View view) {
        ConstraintLayout root = (ConstraintLayout) view;
        // titleText is the first text parameter and subtitle the fourth, so the title lookup goes
        // in the first text slot and the score lookup in the fourth. The FrameLayout made here is
        // never stored.
        ListPanelBinding binding = new ListPanelBinding(root, root, new FrameLayout(view.getContext()),
            view.findViewById(R.id.auto_score_scene_cate_header), view.findViewById(R.id.auto_score_scene_cate_card),
            root, root, root, view.findViewById(R.id.auto_score_scene_cate_title), null, null,
            view.findViewById(R.id.auto_score_scene_cate_score), null, view.findViewById(R.id.auto_score_scene_cate_list));
        // footer and body are plain mutable fields filled after construction; they stay null when
        // the constructor is called directly.
        binding.footer = view.findViewById(R.id.auto_score_scene_cate_progress);
        binding.body = view.findViewById(R.id.auto_score_scene_cate_no_data);
        return binding;
    }

    public ListPanelBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout cardBody,
        @NonNull FrameLayout cardFooter,
        @NonNull ConstraintLayout cardHeader,
        @NonNull ConstraintLayout card,
        @NonNull ConstraintLayout layoutTableHeader,
        @NonNull ConstraintLayout overlayRoot,
        @NonNull ConstraintLayout panelBody,
        @NonNull TextView textTableHeader1,
        @NonNull TextView textTableHeader2,
        @NonNull TextView textTableHeader3,
        @NonNull TextView textTableHeader4,
        @NonNull TextView textTableHeader5,
        @NonNull RecyclerView vehicleList
    ) {
        this.header = cardHeader;
        this.root = rootView;
        this.card = card;
        this.titleText = textTableHeader1;
        this.subtitle = textTableHeader4;
        this.list = vehicleList;
    }
}
