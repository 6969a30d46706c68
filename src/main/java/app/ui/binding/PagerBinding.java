/*
 * Holds a ConstraintLayout root and the custom pager view inside it. There is no lookup method, so
 * callers pass both views already found.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbetec.hondalogr_ext.view.CustomPagerView;

public final class PagerBinding {
    public final CustomPagerView pager;
    public final ConstraintLayout root;

    public PagerBinding(@NonNull ConstraintLayout root, @NonNull CustomPagerView customPagerView) {
        this.root = root;
        this.pager = customPagerView;
    }
}
