/*
 * Holds a screen's root, a RecyclerView and a custom pager view. There is no factory method, so
 * callers build it directly from views they have already found.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbetec.hondalogr_ext.view.CustomPagerView;

public final class PagerListBinding {
    public final ConstraintLayout root;

    public final RecyclerView recycler;
    public final CustomPagerView pager;

    public PagerListBinding(ConstraintLayout rootView, RecyclerView recycler, CustomPagerView pager) {
        this.root = rootView;
        this.recycler = recycler;
        this.pager = pager;
    }
}
