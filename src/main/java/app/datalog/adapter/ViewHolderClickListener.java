/*
 * Click handler for a grouped list that passes the clicked view and the wrapped item's data to the
 * adapter's optional ItemBinder.
 */
package app.datalog.adapter;

import android.view.View;

import app.chart.core.point.ItemBinder;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final GroupedListAdapter owner;
    public final GroupedListAdapter.ItemWrapper item;

    @Override
    public final void onClick(View view) {
        GroupedListAdapter groupedListAdapter = this.owner;
        GroupedListAdapter.ItemWrapper itemWrapper = this.item;
        Intrinsics.checkNotNullParameter(groupedListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(itemWrapper, "$this_apply");
        ItemBinder itemBinder = groupedListAdapter.itemListener;
        if (itemBinder != null) {
            // The data is fetched from the wrapper's item by the wrapper's stored position at
            // click time, and with no binder set the click is ignored.
            itemBinder.bind(view, itemWrapper.item.getData(itemWrapper.position));
        }
    }

    public ViewHolderClickListener(GroupedListAdapter groupedListAdapter, GroupedListAdapter.ItemWrapper itemWrapper) {
        this.owner = groupedListAdapter;
        this.item = itemWrapper;
    }
}
