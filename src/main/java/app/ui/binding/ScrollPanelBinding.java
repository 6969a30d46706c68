/*
 * Inflates the personal-information consent screen and keeps its agree button, its check row and
 * its check icon. The text and scroll view are looked up only to fill constructor parameters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.honda.logr2.R;

public final class ScrollPanelBinding {
    public final ConstraintLayout root;

    public final Button button;
    public final LinearLayout list;
    public final ImageView icon;

    /**
     * The TextView is the fourth argument and the ScrollView is the last, after the icon. inflate
     * passes personal_info_text and personal_info_scroll_view in those places.
     */
    public ScrollPanelBinding(ConstraintLayout rootView, Button button, LinearLayout list, TextView text, ImageView icon, ScrollView scrollView) {
        this.root = rootView;
        this.button = button;
        this.list = list;
        this.icon = icon;
    }

    /** Inflates fragment_personal_info_consent: the text, the check row with its image and the button. */
    public static ScrollPanelBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root comes back unattached, and it must be a ConstraintLayout
        // for the cast to succeed.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_personal_info_consent, null, false);
        return new ScrollPanelBinding(root, root.findViewById(R.id.personal_info_agree_button),
                root.findViewById(R.id.personal_info_check_row), root.findViewById(R.id.personal_info_text),
                root.findViewById(R.id.personal_info_check_icon), root.findViewById(R.id.personal_info_scroll_view));
    }
}
