/*
 * Click handler that passes the row's movie item to the adapter's onTappedSave callback.
 */
package app.datalog.adapter;

import android.view.View;

import app.lap.model.MovieListItemData;

import kotlin.jvm.internal.Intrinsics;

public final class MovieDetailListener implements View.OnClickListener {
    public final MovieListAdapter owner;
    /**
     * Fixed at construction, so each click reports this same item.
     */
    public final MovieListItemData movieData;

    @Override
    public final void onClick(View view) {
        MovieListAdapter movieListAdapter = this.owner;
        MovieListItemData movieListItemData = this.movieData;
        Intrinsics.checkNotNullParameter(movieListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(movieListItemData, "$movieData");
        // No view state is changed here, because the item goes straight to the callback.
        movieListAdapter.onTappedSave.invoke(movieListItemData);
    }

    public MovieDetailListener(MovieListAdapter movieListAdapter, MovieListItemData movieListItemData) {
        this.owner = movieListAdapter;
        this.movieData = movieListItemData;
    }
}
