package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of one image-and-text row. All fields are final and are set once, in the
 * constructor.
 */
public final class ImageTextItemBinding {
    public final RelativeLayout root;

    public final ImageView image;
    public final RelativeLayout container;
    public final TextView title;

    public ImageTextItemBinding(RelativeLayout rootView, ImageView image, RelativeLayout container, TextView title) {
        this.root = rootView;
        this.image = image;
        this.container = container;
        this.title = title;
    }
}
