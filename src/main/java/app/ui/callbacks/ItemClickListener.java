/*
 * Forwards a click on a summary row to the adapter's item-click callback, passing the role and
 * summary data captured at construction.
 */
package app.ui.callbacks;

import android.view.View;

import app.lap.model.VsSummaryData;
import e.h.a.o.model.VsRole;

import kotlin.jvm.functions.Function2;

public final class ItemClickListener implements View.OnClickListener {
    public final VsModeSummaryFragment.DrivingSummaryAdapter adapter;
    public final VsRole type;
    public final VsSummaryData data;

    public ItemClickListener(VsModeSummaryFragment.DrivingSummaryAdapter adapter, VsRole type, VsSummaryData data) {
        this.adapter = adapter;
        this.type = type;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The callback is fetched at click time, so one set after this listener was made still
        // fires; with none set, the click is ignored.
        Function2 onItemClick = adapter.getOnItemClick();
        if (onItemClick != null) {
            onItemClick.invoke(type, data);
        }
    }
}
