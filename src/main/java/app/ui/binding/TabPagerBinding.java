package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Neither rootView nor main is stored, so callers needing the root must keep it themselves.
 */
public final class TabPagerBinding {
    public final ImageView leftArrow;
    public final ImageView rightArrow;
    public final TabLayout tabs;
    public final ImageView menuIcon;
    public final ImageView searchIcon;
    public final ViewPager2 pager;

    public TabPagerBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout main,
        @NonNull ImageView btnTabLeft,
        @NonNull ImageView btnTabRight,
        @NonNull TabLayout tabs,
        @NonNull ImageView btnSearch,
        @NonNull ImageView btnMenu,
        @NonNull ViewPager2 container
    ) {
        // The four ImageViews share a type and bind by position. Reordering arguments compiles and
        // changes which arrow or icon each field holds.
        this.leftArrow = btnTabLeft;
        this.rightArrow = btnTabRight;
        this.tabs = tabs;
        this.menuIcon = btnSearch;
        this.searchIcon = btnMenu;
        this.pager = container;
    }
}
