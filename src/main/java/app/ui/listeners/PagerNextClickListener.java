/*
 * Click handler for the pager's forward control. It first runs the pager's right action if one is
 * set, then moves to the next page, so the action runs before the page changes.
 */
package app.ui.listeners;

import android.view.View;

import com.dalbetec.hondalogr_ext.view.CustomPagerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PagerNextClickListener implements View.OnClickListener {
    public final CustomPagerView pagerView;

    public PagerNextClickListener(CustomPagerView pagerView) {
        this.pagerView = pagerView;
    }

    @Override
    public final void onClick(View view) {
        CustomPagerView pagerView = this.pagerView;
        Intrinsics.checkNotNullParameter(pagerView, "this$0");

        Function0<Unit> action = pagerView.getRightAction();
        if (action != null) {
            action.invoke();
        }

        pagerView.showNextPage();
    }
}
