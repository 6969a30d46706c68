/*
 * Holds a LinearLayout root and three label texts; callers pass the views in.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SummaryBinding {
    public final LinearLayout root;

    public final TextView labelFirst;

    public final TextView labelSecond;

    public final TextView labelThird;

    /**
     * The fifth argument, titleText, is accepted but not stored, so no field reaches it.
     */
    public SummaryBinding(@NonNull LinearLayout root, @NonNull TextView labelFirst, @NonNull TextView labelSecond, @NonNull TextView labelThird, @NonNull TextView titleText) {
        this.root = root;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
    }
}
