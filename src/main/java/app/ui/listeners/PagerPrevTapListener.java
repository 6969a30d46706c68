/*
 * Handles a click by invoking the pager's left action when present and then calling
 * showPreviousPage. A null action only skips the first step, and the action always runs while the
 * old page is still shown.
 */
package app.ui.listeners;

import android.view.View;

import com.dalbetec.hondalogr_ext.view.CustomPagerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PagerPrevTapListener implements View.OnClickListener {
    public final CustomPagerView pagerView;

    public PagerPrevTapListener(CustomPagerView pagerView) {
        this.pagerView = pagerView;
    }

    @Override
    public final void onClick(View view) {
        CustomPagerView pagerView = this.pagerView;
        Intrinsics.checkNotNullParameter(pagerView, "this$0");

        Function0<Unit> action = pagerView.getLeftAction();
        if (action != null) {
            action.invoke();
        }

        pagerView.showPreviousPage();
    }
}
