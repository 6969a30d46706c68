/*
 * Click handler that opens a row's menu by passing the movie item and the row container's
 * on-screen position to the adapter's onTappedMenu callback.
 */
package app.datalog.adapter;

import android.graphics.Point;
import android.view.View;

import app.lap.model.MovieListItemData;
import app.ui.binding.CustomTextBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MovieLocationClickListener implements View.OnClickListener {
    public final CustomTextBinding binding;
    public final MovieListAdapter owner;
    public final MovieListItemData movieData;

    @Override
    public final void onClick(View view) {
        CustomTextBinding customTextBinding = this.binding;
        MovieListAdapter movieListAdapter = this.owner;
        MovieListItemData movieListItemData = this.movieData;
        Intrinsics.checkNotNullParameter(customTextBinding, "$this_run");
        Intrinsics.checkNotNullParameter(movieListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(movieListItemData, "$movieData");
        // getLocationInWindow fills index 0 with x and index 1 with y, in pixels relative to the
        // window, so the point is the container's top-left corner.
        int[] iArr = new int[2];
        customTextBinding.container.getLocationInWindow(iArr);
        // A new Point is built on each click from the position measured at click time, so any
        // scrolling before the tap is reflected.
        movieListAdapter.onTappedMenu.invoke(movieListItemData, new Point(iArr[0], iArr[1]));
    }

    public MovieLocationClickListener(CustomTextBinding customTextBinding, MovieListAdapter movieListAdapter, MovieListItemData movieListItemData) {
        this.binding = customTextBinding;
        this.owner = movieListAdapter;
        this.movieData = movieListItemData;
    }
}
