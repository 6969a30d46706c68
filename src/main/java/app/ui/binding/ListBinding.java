/*
 * Gives the VS summary fragment its root and its summary RecyclerView. inflate builds the layout
 * detached and lets the private constructor look the list up, while the public constructor serves
 * callers that already hold the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.honda.logr2.R;

public final class ListBinding {
    public final RecyclerView itemList;

    public final ConstraintLayout root;

    /**
     * Only root and the fifth argument are stored; the guidelines, the layout and both images are
     * accepted and dropped.
     */
    public ListBinding(@NonNull ConstraintLayout root, @NonNull Guideline newId, @NonNull Guideline rootView, @NonNull LinearLayout nameInput, @NonNull RecyclerView stringClickHandler, @NonNull ImageView identifier, @NonNull ImageView selectText) {
        this.root = root;
        this.itemList = stringClickHandler;
    }

    /**
     * The VS summary panel's layout: its root and the summary list.
     */
    private ListBinding(@NonNull View content) {
        this.root = (ConstraintLayout) content;
        this.itemList = content.findViewById(R.id.vs_mode_driving_summary_info);
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the caller must attach the returned root itself.
        return new ListBinding(inflater.inflate(R.layout.fragment_vs_mode_summary, null, false));
    }
}
