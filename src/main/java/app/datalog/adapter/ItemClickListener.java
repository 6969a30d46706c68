/*
 * Click handler that passes the clicked view and the adapter item at a fixed position to the
 * adapter's optional ItemBinder.
 */
package app.datalog.adapter;

import android.view.View;

import app.chart.core.point.ItemBinder;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final GenericListAdapter owner;
    /**
     * Index into the adapter's items, captured when the listener is made and used as-is at click
     * time.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        GenericListAdapter genericListAdapter = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(genericListAdapter, "this$0");
        ItemBinder itemBinder = genericListAdapter.itemListener;
        // With no binder set, the click is ignored.
        if (itemBinder != null) {
            itemBinder.bind(view, genericListAdapter.items.get(i));
        }
    }

    public ItemClickListener(GenericListAdapter genericListAdapter, int i) {
        this.owner = genericListAdapter;
        this.position = i;
    }
}
