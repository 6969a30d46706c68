/*
 * Holds a mode-selection panel's root, title, description and radio group; callers find the views
 * and pass them in.
 */
package app.ui.binding;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioBinding {
    public final ConstraintLayout root;

    public final TextView descriptionText;
    public final TextView titleText;
    public final RadioGroup modeGroup;

    /**
     * Only root and the third, seventh and ninth arguments are kept, as titleText, modeGroup and
     * descriptionText. The radio buttons and the other texts are accepted but dropped.
     */
    public RadioBinding(@NonNull ConstraintLayout root, @NonNull TextView inputType, @NonNull TextView keyString, @NonNull RadioButton errorMessage, @NonNull RadioButton footerButtonRes, @NonNull RadioButton errorFixable, @NonNull RadioGroup bottomBar, @NonNull TextView windowSize, @NonNull TextView contentLength) {
        this.root = root;
        this.titleText = keyString;
        this.modeGroup = bottomBar;
        this.descriptionText = contentLength;
    }
}
