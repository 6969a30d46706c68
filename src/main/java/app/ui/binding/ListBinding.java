package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
    public final RecyclerView itemList;

    public final ConstraintLayout root;

    /**
     * Only root and the RecyclerView passed as stringClickHandler are kept. The Guidelines, the
     * LinearLayout and both ImageViews are dropped.
     */
    public ListBinding(@NonNull ConstraintLayout root, @NonNull Guideline newId, @NonNull Guideline rootView, @NonNull LinearLayout nameInput, @NonNull RecyclerView stringClickHandler, @NonNull ImageView identifier, @NonNull ImageView selectText) {
        this.root = root;
        this.itemList = stringClickHandler;
    }
}
