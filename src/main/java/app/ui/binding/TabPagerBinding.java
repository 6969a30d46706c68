package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.honda.logr2.R;

/**
 * The views of view_custom_pager / view_custom_pager_full, inflated into a CustomPagerView: the
 * pager, its tab strip, and two pairs of page buttons (beside the pager and beside the tabs).
 */
public final class TabPagerBinding {
    public final ImageView pagerLeftButton;
    public final ImageView pagerRightButton;
    public final ImageView tabLeftButton;
    public final ImageView tabRightButton;
    public final TabLayout tabs;
    public final ViewPager2 pager;

    public TabPagerBinding(
        @NonNull ImageView btnPagerLeft,
        @NonNull ImageView btnPagerRight,
        @NonNull ImageView btnTabLeft,
        @NonNull ImageView btnTabRight,
        @NonNull TabLayout tabs,
        @NonNull ViewPager2 container
    ) {
        this.pagerLeftButton = btnPagerLeft;
        this.pagerRightButton = btnPagerRight;
        this.tabLeftButton = btnTabLeft;
        this.tabRightButton = btnTabRight;
        this.tabs = tabs;
        this.pager = container;
    }

    /** Binds the views of a view_custom_pager(_full) inflated into root. */
    @NonNull
    public static TabPagerBinding bind(@NonNull View root) {
        return new TabPagerBinding(
            root.findViewById(R.id.pager_left_button),
            root.findViewById(R.id.pager_right_button),
            root.findViewById(R.id.tab_left_button),
            root.findViewById(R.id.tab_right_button),
            root.findViewById(R.id.pager_tabs),
            root.findViewById(R.id.pager_container));
    }
}
