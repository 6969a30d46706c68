/*
 * Click handler for a movie date header that opens or collapses its expandable section. It
 * animates the ExpandableLayout to the opposite of its current view state and flips the expanded
 * flag on the MovieDateListItemData separately. It then redraws the header icon through the
 * adapter from the model flag and logs an open or close event chosen from that same flag.
 */
package app.datalog.adapter;

import android.view.View;
import android.widget.ImageView;

import app.analytics.Analytics;
import app.lap.model.MovieDateListItemData;
import app.screen.UiElementId;
import app.ui.binding.ExpandableListBinding;

import kotlin.jvm.internal.Intrinsics;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandToggleListener implements View.OnClickListener {
    public final ExpandableListBinding binding;
    public final MovieDateListItemData movieDate;
    public final MovieDateListAdapter owner;

    @Override
    public final void onClick(View view) {
        ExpandableListBinding expandableListBinding = this.binding;
        MovieDateListItemData movieDateListItemData = this.movieDate;
        MovieDateListAdapter movieDateListAdapter = this.owner;
        Intrinsics.checkNotNullParameter(expandableListBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(movieDateListItemData, "$movieDate");
        Intrinsics.checkNotNullParameter(movieDateListAdapter, "this$0");
        ExpandableLayout expandableLayout = expandableListBinding.expandable;
        // The layout's own state decides the direction, and the second argument true asks for an
        // animated change.
        if (expandableLayout.isExpanded()) {
            expandableLayout.setExpanded(false, true);
        } else {
            expandableLayout.setExpanded(true, true);
        }
        // The model flag is toggled on its own rather than copied from the layout, and both the
        // icon and the logged event follow this flag.
        boolean z2 = !movieDateListItemData.isExpanded();
        movieDateListItemData.setExpanded(z2);
        ImageView imageView = expandableListBinding.icon;
        Intrinsics.checkNotNullExpressionValue(imageView, "icon");
        movieDateListAdapter.setCheckboxImage(imageView, movieDateListItemData.isExpanded());
        // Example: a collapsed item (false) becomes true, so the open event is logged, and a
        // second click logs the close event.
        UiElementId uiElementId = movieDateListItemData.isExpanded() ? UiElementId.MOVIE_LIST_PHOTOGRAPH_DATE_OPEN : UiElementId.MOVIE_LIST_PHOTOGRAPH_DATE_CLOSE;
        Analytics.INSTANCE.logControlUse(uiElementId);
    }

    public ExpandToggleListener(ExpandableListBinding expandableListBinding, MovieDateListItemData movieDateListItemData, MovieDateListAdapter movieDateListAdapter) {
        this.binding = expandableListBinding;
        this.movieDate = movieDateListItemData;
        this.owner = movieDateListAdapter;
    }
}
