package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class ImageRowBinding {
    public final FrameLayout root;

    public final LinearLayout leftPanel;

    public final ImageView leftIcon;

    public final LinearLayout rightPanel;

    public final ImageView rightIcon;

    /**
     * The fifth argument is typed ImageView and named startTextView; it is stored as rightIcon.
     * Every argument becomes a field.
     */
    public ImageRowBinding(@NonNull FrameLayout root, @NonNull LinearLayout leftPanel, @NonNull ImageView leftIcon, @NonNull LinearLayout rightPanel, @NonNull ImageView startTextView) {
        this.root = root;
        this.leftPanel = leftPanel;
        this.leftIcon = leftIcon;
        this.rightPanel = rightPanel;
        this.rightIcon = startTextView;
    }
}
