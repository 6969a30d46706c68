/*
 * Binds the G-meter view. inflate() inflates view_g_meter straight into a caller-supplied parent
 * and then searches that parent for the views to keep. The constructor takes twenty-six arguments
 * and keeps fourteen: an avatar image, the card layout, two divider views, two texts, three
 * guidelines and five stat texts. The parent is cast to ConstraintLayout for the first argument,
 * which is not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.honda.logr2.R;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class HeaderBinding {
    public final ImageView avatar;
    public final ConstraintLayout card;
    public final View divider1;
    public final View divider2;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final Guideline guideline3;
    public final TextView stat1;
    public final TextView stat2;
    public final TextView stat3;
    public final TextView stat4;
    public final TextView stat5;

    public HeaderBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView imgHeaderAvatar,
        @NonNull ConstraintLayout layoutHeaderCard,
        @NonNull Guideline guideline_0_16,
        @NonNull Guideline guideline_0_6,
        @NonNull Guideline guideline_0_68,
        @NonNull View tfHorzHorizontalHeaderFillet,
        @NonNull View tfHorzHorizontalHeaderRule,
        @NonNull TextView tvHeaderVehicleName,
        @NonNull TextView tvHeaderEndPoint,
        @NonNull Guideline guideline_0_12,
        @NonNull Guideline guideline_0_45,
        @NonNull Guideline guideline_0_49,
        @NonNull Guideline guideline_0_14,
        @NonNull Guideline guideline_0_40,
        @NonNull Guideline guideline_0_44,
        @NonNull Guideline guideline_0_77,
        @NonNull Guideline guideline_0_81,
        @NonNull Guideline guideline_0_911,
        @NonNull Guideline guideline_0_8,
        @NonNull Guideline guideline_0_76,
        @NonNull TextView statUnit1,
        @NonNull TextView statTrackCount,
        @NonNull TextView statStandardSetSpeed,
        @NonNull TextView statStandardOutput,
        @NonNull TextView statTagList
    ) {
        this.avatar = imgHeaderAvatar;
        this.card = layoutHeaderCard;
        this.divider1 = tfHorzHorizontalHeaderFillet;
        this.divider2 = tfHorzHorizontalHeaderRule;
        this.titleText = tvHeaderVehicleName;
        this.subtitleText = tvHeaderEndPoint;
        // The three stored guidelines are the thirteenth, eighteenth and nineteenth parameters.
        // inflate() looks up vertical_gl_03, _08 and _09 for exactly those slots and passes null
        // for the other eleven guideline slots.
        this.guideline1 = guideline_0_49;
        this.guideline2 = guideline_0_81;
        this.guideline3 = guideline_0_911;
        this.stat1 = statUnit1;
        this.stat2 = statTrackCount;
        this.stat3 = statStandardSetSpeed;
        this.stat4 = statStandardOutput;
        this.stat5 = statTagList;
    }

    /** Inflates view_g_meter into parent (a merge layout) and binds it; unstored guidelines are not looked up. */
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null parent and no attach flag, the views are attached to parent, which a
        // merge layout needs, because it cannot be inflated without a parent to join. The returned
        // view is ignored because every lookup then goes through parent.
        inflater.inflate(R.layout.view_g_meter, parent);
        // In order, the five stat fields get the x-plus and x-minus value texts, the y-minus value
        // text, the y-minus unit text and the y-plus value text. Lookups search all of parent, so
        // a view with the same id elsewhere in parent could be found first.
        return new HeaderBinding((ConstraintLayout) parent, parent.findViewById(R.id.g_meter_image),
                parent.findViewById(R.id.g_meter_layout), null, null, null,
                parent.findViewById(R.id.max_scale_line_view), parent.findViewById(R.id.max_scale_line_vs_view),
                parent.findViewById(R.id.max_scale_text), parent.findViewById(R.id.max_scale_vs_text),
                null, null, parent.findViewById(R.id.vertical_gl_03), null, null, null, null,
                parent.findViewById(R.id.vertical_gl_08), parent.findViewById(R.id.vertical_gl_09), null, null,
                parent.findViewById(R.id.x_plus_value_text), parent.findViewById(R.id.x_minus_value_text),
                parent.findViewById(R.id.y_minus_value_text), parent.findViewById(R.id.y_minus_value_unit_text),
                parent.findViewById(R.id.y_plus_value_text));
    }
}
