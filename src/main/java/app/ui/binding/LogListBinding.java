/*
 * Binds a check-list screen: an action button, a message text, a RecyclerView and a header text
 * under a ConstraintLayout root, all found by id in an existing view.
 */
package app.ui.binding;

import android.view.View;
import jp.co.honda.logr2.R;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LogListBinding {
    public final Button actionButton;
    public final TextView emptyText;
    public final RecyclerView itemList;
    public final TextView headerText;
    public final ConstraintLayout root;

    /**
     * Fields follow position, not names: the fourth argument, named headerText, is the
     * RecyclerView stored in itemList, and the fifth, named itemList, is the TextView stored in
     * headerText.
     */
    public LogListBinding(@NonNull ConstraintLayout root, @NonNull Button actionButton, @NonNull TextView emptyText, @NonNull RecyclerView headerText, @NonNull TextView itemList) {
        this.root = root;
        this.actionButton = actionButton;
        this.emptyText = emptyText;
        this.itemList = headerText;
        this.headerText = itemList;
    }

    public static LogListBinding bind(View view) {
        // The view must be a ConstraintLayout. Ids absent from it leave fields null.
        return new LogListBinding((ConstraintLayout) view, view.findViewById(R.id.check_list_action_button),
                view.findViewById(R.id.check_list_message), view.findViewById(R.id.check_list_recycler),
                view.findViewById(R.id.check_list_header));
    }
}
