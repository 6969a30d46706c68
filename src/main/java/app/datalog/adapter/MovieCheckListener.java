/*
 * Click handler for a movie row that toggles its check when the adapter shows checkboxes and
 * otherwise opens the movie. The checkbox path inverts the checked flag, matches the container's
 * selected state and the checkbox image to it, then runs the checkbox callback. The other path
 * passes the movie id and the thumbnail file name to the item callback.
 */
package app.datalog.adapter;

import android.view.View;
import android.widget.ImageView;

import app.lap.model.MovieListItemData;
import app.ui.binding.CustomTextBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MovieCheckListener implements View.OnClickListener {
    public final MovieListAdapter owner;
    public final MovieListItemData movieData;
    public final CustomTextBinding binding;

    @Override
    public final void onClick(View view) {
        MovieListAdapter movieListAdapter = this.owner;
        MovieListItemData movieListItemData = this.movieData;
        CustomTextBinding customTextBinding = this.binding;
        Intrinsics.checkNotNullParameter(movieListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(movieListItemData, "$movieData");
        Intrinsics.checkNotNullParameter(customTextBinding, "$this_apply");
        // showCheckbox is read on every click, so the same listener follows the adapter's current
        // mode, and the early return keeps the two paths exclusive.
        if (movieListAdapter.showCheckbox) {
            boolean z2 = !movieListItemData.isChecked();
            movieListItemData.setChecked(z2);
            customTextBinding.container.setSelected(z2);
            ImageView imageView = customTextBinding.checkboxImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "checkboxImage");
            movieListAdapter.setCheckboxImage(imageView, movieListItemData.isChecked());
            movieListAdapter.onTappedCheckbox.invoke();
            return;
        }
        // Only the id and the thumbnail name are passed, not the item itself.
        movieListAdapter.onTappedItem.invoke(movieListItemData.getMovieId(), movieListItemData.getThumbFileName());
    }

    public MovieCheckListener(MovieListAdapter movieListAdapter, MovieListItemData movieListItemData, CustomTextBinding customTextBinding) {
        this.owner = movieListAdapter;
        this.movieData = movieListItemData;
        this.binding = customTextBinding;
    }
}
