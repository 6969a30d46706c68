/*
 * Holds a ConstraintLayout root with two images, a caption and a TextureView for video. There is
 * no lookup, so callers pass the views in.
 */
package app.ui.binding;

import android.view.TextureView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextureBinding {
    public final ImageView primaryImage;

    public final ImageView secondaryImage;

    public final ConstraintLayout root;

    public final TextView caption;

    public final TextureView videoTexture;

    /**
     * The fourth argument, named startCoordinate, becomes videoTexture, and the fifth, named
     * titleText, becomes caption.
     */
    public TextureBinding(@NonNull ConstraintLayout root, @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage, @NonNull TextureView startCoordinate, @NonNull TextView titleText) {
        this.root = root;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.videoTexture = startCoordinate;
        this.caption = titleText;
    }
}
