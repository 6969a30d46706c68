/*
 * Holds typed references to six views of a tire-friction overlay so callers avoid repeated
 * lookups. The static bind takes an already-inflated root, finds the children by id and hands them
 * to the constructor, which keeps only some of its arguments as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.honda.logr2.R;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class CardOverlayBinding {
    public final ImageView icon;
    public final TextView subtitleText;
    public final View divider;
    public final ConstraintLayout container;
    public final TextView titleText;
    public final View separator;

    /**
     * Fields are set by argument position, not by parameter name: arguments six to nine become
     * divider, titleText, separator and subtitleText, eleven becomes container and twelve becomes
     * icon. The root and every other argument are not kept.
     */
    public CardOverlayBinding(@NonNull ConstraintLayout root, @NonNull Guideline view, @NonNull Guideline endX, @NonNull Guideline startY, @NonNull Guideline endY, @NonNull View pauseButton, @NonNull TextView separatorView, @NonNull View goUpperButton, @NonNull TextView rootCardView, @NonNull ImageView subtitleText, @NonNull ConstraintLayout bottomBar, @NonNull ImageView divider, @NonNull Guideline container, @NonNull Guideline topBar, @NonNull Guideline titleText, @NonNull Guideline separator, @NonNull Guideline startX, @NonNull Guideline endXValue, @NonNull Guideline endYValue) {
        this.divider = pauseButton;
        this.titleText = separatorView;
        this.separator = goUpperButton;
        this.subtitleText = rootCardView;
        this.container = bottomBar;
        this.icon = divider;
    }

    /** Binds view_tire_friction; the guidelines are not stored, so none is looked up. */
    @NonNull
    public static CardOverlayBinding bind(@NonNull View view) {
        // The left line and left max text go to divider and titleText, and the right ones to
        // separator and subtitleText. The cast throws ClassCastException unless the top view is a
        // ConstraintLayout, and an id absent from the layout gives a null field instead of an
        // error.
        return new CardOverlayBinding((ConstraintLayout) view, null, null, null, null,
                view.findViewById(R.id.tire_friction_left_line), view.findViewById(R.id.tire_friction_left_max_text),
                view.findViewById(R.id.tire_friction_right_line), view.findViewById(R.id.tire_friction_right_max_text),
                null, view.findViewById(R.id.tire_friction_main_layout), view.findViewById(R.id.tire_friction_icon),
                null, null, null, null, null, null, null);
    }
}
