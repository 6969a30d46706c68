/*
 * Holds typed references to a detail panel's views. There is no lookup method, so whoever builds
 * it must find the views and pass them in constructor order.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class DetailBinding {
    public final ConstraintLayout root;
    public final ImageView iconFirst;
    public final TextView timeText;
    public final TextView speedText;
    public final ImageView iconSecond;
    public final TextView valueText;
    public final TextView labelText;

    /**
     * The two guidelines and the FrameLayout are taken but not kept. Arguments five to ten become
     * timeText, speedText, iconFirst, valueText, labelText and iconSecond, in that order, so
     * swapping two same-typed arguments compiles but mislabels the fields.
     */
    public DetailBinding(@NonNull ConstraintLayout root, @NonNull Guideline windowSize, @NonNull Guideline insets, @NonNull FrameLayout listView, @NonNull TextView insetBorder, @NonNull TextView itemView, @NonNull ImageView convertView, @NonNull TextView parent, @NonNull TextView insetsTextView, @NonNull ImageView selectText) {
        this.root = root;
        this.timeText = insetBorder;
        this.speedText = itemView;
        this.iconFirst = convertView;
        this.valueText = parent;
        this.labelText = insetsTextView;
        this.iconSecond = selectText;
    }
}
