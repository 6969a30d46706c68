/*
 * Binds a sync dialog's views: a title, two dividers, two icons, a seek bar with its value text,
 * and plus, minus and change buttons. bind fills the final fields through the constructor and then
 * sets the three mutable button fields directly, so those three are null on any instance made by
 * calling the constructor alone.
 */
package app.ui.binding;

import jp.co.honda.logr2.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SeekBinding {
    public final ImageView iconFirst;

    public final View dividerFirst;

    public final View dividerSecond;

    public final TextView titleText;

    public final SeekBar seekBar;

    public final TextView valueText;
    public final ConstraintLayout root;

    public final ImageView iconSecond;

    /**
     * Only root and arguments two, four to eight and ten are stored, as titleText, the two
     * dividers, the two icons, seekBar and valueText; the others are accepted and dropped.
     */
    public SeekBinding(@NonNull ConstraintLayout root, @NonNull TextView lastWeek, @NonNull TextView selectTextView, @NonNull View lastWeekView, @NonNull View imageView, @NonNull ImageView selectText, @NonNull ImageView thisWeekView, @NonNull SeekBar weekView, @NonNull LinearLayout thisWeek, @NonNull TextView selectTextView2, @NonNull TextView lastWeekSelectTextView, @NonNull View selectTextView3, @NonNull View lastWeekTextView, @NonNull View icon) {
        this.root = root;
        this.titleText = lastWeek;
        this.dividerFirst = lastWeekView;
        this.dividerSecond = imageView;
        this.iconFirst = selectText;
        this.iconSecond = thisWeekView;
        this.seekBar = weekView;
        this.valueText = selectTextView2;
    }

    /** The sync dialog's step buttons and its apply button (fragment_movie_sync_dialog). */
    public View plusButton;
    public View minusButton;
    public TextView changeButtonText;

    @NonNull
    public static SeekBinding bind(@NonNull View view) {
        // The nulls fill slots the constructor never reads. The cast requires a ConstraintLayout
        // root, and missing ids give null fields.
        SeekBinding binding = new SeekBinding((ConstraintLayout) view, view.findViewById(R.id.sync_dialog_title),
                null, view.findViewById(R.id.sync_dialog_divider_first), view.findViewById(R.id.sync_dialog_divider_second),
                view.findViewById(R.id.sync_dialog_icon_first), view.findViewById(R.id.sync_dialog_icon_second),
                view.findViewById(R.id.sync_dialog_seek_bar), null, view.findViewById(R.id.sync_dialog_value_text),
                null, null, null, null);
        // These three are assigned after construction because the constructor has no slots for
        // them. They stay mutable, so any holder of the binding can overwrite them.
        binding.plusButton = view.findViewById(R.id.sync_dialog_plus_button);
        binding.minusButton = view.findViewById(R.id.sync_dialog_minus_button);
        binding.changeButtonText = view.findViewById(R.id.sync_dialog_change_button);
        return binding;
    }
}
