/*
 * Inflates one row of the checklist dialog and keeps its checkbox image, its container and its
 * title.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import jp.co.honda.logr2.R;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ImageTextItemBinding {
    public final RelativeLayout root;

    public final ImageView image;
    public final RelativeLayout container;
    public final TextView title;

    public ImageTextItemBinding(RelativeLayout rootView, ImageView image, RelativeLayout container, TextView title) {
        this.root = rootView;
        this.image = image;
        this.container = container;
        this.title = title;
    }

    public static ImageTextItemBinding inflate(LayoutInflater inflater) {
        // A null parent with attach set to false makes inflate return the row's own root,
        // unattached and without parent layout params. The cast below needs that root to be a
        // RelativeLayout.
        View view = inflater.inflate(R.layout.item_check_list_dialog, null, false);
        // checkbox_item_checklist_dialog is stored in image, because the constructor's second
        // parameter is an ImageView.
        return new ImageTextItemBinding((RelativeLayout) view, view.findViewById(R.id.checkbox_item_checklist_dialog),
                view.findViewById(R.id.container_item_checklist_dialog), view.findViewById(R.id.title_item_checklist_dialog));
    }
}
