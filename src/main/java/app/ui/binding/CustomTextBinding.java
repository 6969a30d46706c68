/*
 * Holds the views of one inflated movie-list row as final fields, so callers can set them without
 * looking them up again. bind finds each view by ID under the given root and passes them to the
 * constructor by position, so the order of its lookups decides which field gets which view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbetec.hondalogr_ext.view.CustomTextView;

import jp.co.honda.logr2.R;

public final class CustomTextBinding {
    public final RelativeLayout root;

    public final ImageView checkboxImage;
    public final ImageView icon2;
    public final ImageView icon3;
    public final CustomTextView customText;
    public final RelativeLayout container;
    public final TextView text1;
    public final TextView text2;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;

    public CustomTextBinding(RelativeLayout rootView, ImageView icon1, ImageView icon2, ImageView icon3, CustomTextView customText, LinearLayout linearLayout, RelativeLayout container, TextView text1, TextView text2, ImageView icon4, ImageView icon5, ImageView icon6) {
        this.root = rootView;
        this.checkboxImage = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.customText = customText;
        this.container = container;
        this.text1 = text1;
        this.text2 = text2;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
    }

    /** Binds an inflated item_movie_list. */
    public static CustomTextBinding bind(View root) {
        // Each lookup's place in the argument list picks its field: movie_item_memo_text fills
        // customText, play_time_text fills text1, time_text fills text2, and the save, share and
        // thumbnail IDs fill icon4, icon5 and icon6. findViewById returns null for an absent ID
        // and nothing here checks for it, so that field stays null. A view of the wrong type fails
        // here with ClassCastException.
        return new CustomTextBinding((RelativeLayout) root,
            root.findViewById(R.id.movie_item_checkbox_image),
            root.findViewById(R.id.movie_item_edit_icon),
            root.findViewById(R.id.movie_item_memo_icon),
            root.findViewById(R.id.movie_item_memo_text),
            root.findViewById(R.id.movie_item_linear_layout),
            root.findViewById(R.id.movie_item_container),
            root.findViewById(R.id.movie_item_play_time_text),
            root.findViewById(R.id.movie_item_time_text),
            root.findViewById(R.id.movie_item_save_icon),
            root.findViewById(R.id.movie_item_share_icon),
            root.findViewById(R.id.movie_item_thumbnail_image));
    }
}
