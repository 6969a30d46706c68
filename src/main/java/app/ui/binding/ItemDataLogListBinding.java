/*
 * Holds references to the views of one Data Log list row, each found once by id when the row is
 * built, so a list adapter can fill the row without looking views up again. inflate creates the
 * row, and the private constructor binds it. The row is always inflated detached and is only then
 * added to the parent if asked, so the binding's root is the row itself and never the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.honda.logr2.R;

/** One row of the Data Log list (item_data_log_list). */
public final class ItemDataLogListBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final ImageView checkboxImage;
    public final ImageView transitionButtonImage;
    public final ImageView dataLogFavoriteButtonImage;
    public final TextView locationText;
    public final FrameLayout logPublicLayout;
    public final TextView lapsText;
    public final LinearLayout userLayout;
    public final TextView logDaysText;
    public final TextView logTimeText;
    public final TextView bestLapTimeText;
    public final TextView lapMeasurementMethodText;
    public final ImageView manualImage;
    public final ImageView aoutImage;
    public final ImageView logPrivateButtonImage;
    public final ImageView logPublicButtonImage;
    public final TextView nicknameText;
    public final TextView userIdText;

    /**
     * The layout's root must be a LinearLayout or the cast throws ClassCastException; findViewById
     * returns null for an id the layout lacks, and that null is stored unchecked in the final
     * field.
     */
    private ItemDataLogListBinding(@NonNull View view) {
        root = (LinearLayout) view;
        // container is the same object as root, not a separate child view.
        container = root;
        checkboxImage = view.findViewById(R.id.item_data_log_checkbox_image);
        transitionButtonImage = view.findViewById(R.id.item_data_log_transition_button_image);
        dataLogFavoriteButtonImage = view.findViewById(R.id.item_data_log_favorite_button_image);
        locationText = view.findViewById(R.id.item_data_log_location_text);
        logPublicLayout = view.findViewById(R.id.item_data_log_public_layout);
        lapsText = view.findViewById(R.id.item_data_log_laps_text);
        userLayout = view.findViewById(R.id.item_data_log_user_layout);
        logDaysText = view.findViewById(R.id.item_data_log_days_text);
        logTimeText = view.findViewById(R.id.item_data_log_time_text);
        bestLapTimeText = view.findViewById(R.id.item_data_log_best_lap_time_text);
        lapMeasurementMethodText = view.findViewById(R.id.item_data_log_lap_measurement_method_text);
        manualImage = view.findViewById(R.id.item_data_log_manual_image);
        aoutImage = view.findViewById(R.id.item_data_log_auto_image);
        logPrivateButtonImage = view.findViewById(R.id.item_data_log_private_button_image);
        logPublicButtonImage = view.findViewById(R.id.item_data_log_public_button_image);
        nicknameText = view.findViewById(R.id.item_data_log_nickname_text);
        userIdText = view.findViewById(R.id.item_data_log_user_id_text);
    }

    @NonNull
    public static ItemDataLogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the row's own root; with true it would return
        // parent, and the constructor would cast and search the wrong view.
        View view = inflater.inflate(R.layout.item_data_log_list, parent, false);
        // A true flag with a null parent attaches nothing and still returns a working binding.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return new ItemDataLogListBinding(view);
    }
}
