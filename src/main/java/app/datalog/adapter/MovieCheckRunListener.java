/*
 * Click handler that toggles a movie row's checked flag whatever the adapter's checkbox mode is.
 * It inverts the flag on the item and sets the container's selected state to match. It then
 * redraws the checkbox image from the stored flag through the adapter and runs the checkbox
 * callback, so the callback sees the new value.
 */
package app.datalog.adapter;

import android.view.View;
import android.widget.ImageView;

import app.lap.model.MovieListItemData;
import app.ui.binding.CustomTextBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MovieCheckRunListener implements View.OnClickListener {
    public final MovieListItemData movieData;
    public final CustomTextBinding binding;
    public final MovieListAdapter owner;

    @Override
    public final void onClick(View view) {
        MovieListItemData movieListItemData = this.movieData;
        CustomTextBinding customTextBinding = this.binding;
        MovieListAdapter movieListAdapter = this.owner;
        Intrinsics.checkNotNullParameter(movieListItemData, "$movieData");
        Intrinsics.checkNotNullParameter(customTextBinding, "$this_run");
        Intrinsics.checkNotNullParameter(movieListAdapter, "this$0");
        // Example: an unchecked item (false) becomes true, and the container turns selected.
        boolean z2 = !movieListItemData.isChecked();
        movieListItemData.setChecked(z2);
        customTextBinding.container.setSelected(z2);
        ImageView imageView = customTextBinding.checkboxImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "checkboxImage");
        movieListAdapter.setCheckboxImage(imageView, movieListItemData.isChecked());
        movieListAdapter.onTappedCheckbox.invoke();
    }

    public MovieCheckRunListener(MovieListItemData movieListItemData, CustomTextBinding customTextBinding, MovieListAdapter movieListAdapter) {
        this.movieData = movieListItemData;
        this.binding = customTextBinding;
        this.owner = movieListAdapter;
    }
}
