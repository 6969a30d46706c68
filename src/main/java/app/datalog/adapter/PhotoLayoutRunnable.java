/*
 * Runnable that, in landscape, makes a movie row square and sizes its photo to a share of that
 * width. It reads the container's current width, which is zero before the view is laid out. If it
 * runs earlier, both views get zero height.
 */
package app.datalog.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.binding.CustomTextBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoLayoutRunnable implements Runnable {
    public final MovieListAdapter owner;
    public final CustomTextBinding binding;

    @Override
    public final void run() {
        MovieListAdapter movieListAdapter = this.owner;
        CustomTextBinding customTextBinding = this.binding;
        Intrinsics.checkNotNullParameter(movieListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(customTextBinding, "$this_apply");
        // Configuration orientation 2 is ORIENTATION_LANDSCAPE, and in portrait nothing changes.
        if (movieListAdapter.context.getResources().getConfiguration().orientation == 2) {
            ViewGroup.LayoutParams layoutParams = customTextBinding.container.getLayoutParams();
            layoutParams.height = customTextBinding.container.getWidth();
            customTextBinding.container.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams2 = customTextBinding.icon6.getLayoutParams();
            // Example: a 500 px wide container gets an image 300 px tall, and the cast truncates
            // any fraction.
            layoutParams2.height = (int) (((double) customTextBinding.container.getWidth()) * 0.6d);
            customTextBinding.icon6.setLayoutParams(layoutParams2);
            // CENTER_CROP fills the shortened image area by cropping rather than letterboxing.
            customTextBinding.icon6.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    public PhotoLayoutRunnable(MovieListAdapter movieListAdapter, CustomTextBinding customTextBinding) {
        this.owner = movieListAdapter;
        this.binding = customTextBinding;
    }
}
