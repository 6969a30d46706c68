/*
 * Binds a two-choice row in which each side is a LinearLayout panel with an ImageView check, all
 * under a FrameLayout root; bind finds the four children by id in an existing view.
 */
package app.ui.binding;

import android.view.View;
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
     * The fifth argument, named startTextView, is stored as rightIcon; the rest land in fields of
     * the same name.
     */
    public ImageRowBinding(@NonNull FrameLayout root, @NonNull LinearLayout leftPanel, @NonNull ImageView leftIcon, @NonNull LinearLayout rightPanel, @NonNull ImageView startTextView) {
        this.root = root;
        this.leftPanel = leftPanel;
        this.leftIcon = leftIcon;
        this.rightPanel = rightPanel;
        this.rightIcon = startTextView;
    }

    /** Binds fragment_comm_setting: Wi-Fi only on the left, Wi-Fi priority on the right, each with its check. */
    @NonNull
    public static ImageRowBinding bind(@NonNull View view) {
        // Requires a FrameLayout root. A missing id leaves the matching panel or check null
        // instead of failing here.
        return new ImageRowBinding((FrameLayout) view,
                view.findViewById(jp.co.honda.logr2.R.id.wifi_only), view.findViewById(jp.co.honda.logr2.R.id.wifi_only_check),
                view.findViewById(jp.co.honda.logr2.R.id.wifi_priority), view.findViewById(jp.co.honda.logr2.R.id.wifi_priority_check));
    }
}
