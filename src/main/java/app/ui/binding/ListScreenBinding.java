package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * There is no root field, and the first argument is a divider View. main, rootStampSelect, the
 * guideline, the scroll view, both texts and the space are dropped.
 */
public final class ListScreenBinding {
    public final View divider;
    public final RecyclerView list;
    public final ImageView emptyIcon;

    public ListScreenBinding(
        @NonNull View viewBottomDivider3,
        @NonNull ConstraintLayout main,
        @NonNull ConstraintLayout rootStampSelect,
        @NonNull Guideline guidelineTop,
        @NonNull RecyclerView recyclerView3,
        @NonNull ScrollView nestedScrollView,
        @NonNull TextView textView16,
        @NonNull TextView toolbarTitle,
        @NonNull ImageView imgStampSelectLock,
        @NonNull Space space10
    ) {
        this.divider = viewBottomDivider3;
        this.list = recyclerView3;
        // emptyIcon holds imgStampSelectLock.
        this.emptyIcon = imgStampSelectLock;
    }
}
