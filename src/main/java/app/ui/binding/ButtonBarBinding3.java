/*
 * Holds two views of a button bar: the root layout and its action button. The constructor takes
 * five views and stores only the first and the last, natomarkLayout, as actionButton.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonBarBinding3 {
    public final ConstraintLayout root;
    public final Button actionButton;

    public ButtonBarBinding3(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView textView,
        @NonNull ImageView imageView6,
        @NonNull ImageView imageView7,
        @NonNull Button natomarkLayout
    ) {
        this.root = rootView;
        this.actionButton = natomarkLayout;
    }
}
