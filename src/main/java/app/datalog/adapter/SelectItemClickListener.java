/*
 * Click handler for a single-choice area list that marks the clicked entry as the only checked
 * one. It walks the adapter's areaList, setting isChecked to true at the clicked position and
 * false everywhere else. It then stores the row's text as the adapter's country, passes that text
 * to onItemTapped, and finally asks the callback to refresh the list.
 */
package app.datalog.adapter;

import android.view.View;

import app.lap.model.AreaListItem;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class SelectItemClickListener implements View.OnClickListener {
    public final AreaListAdapter adapter;
    public final int position;
    public final AreaListAdapter.AreaViewHolder holder;

    @Override
    public final void onClick(View view) {
        AreaListAdapter adapter = this.adapter;
        int i = this.position;
        AreaListAdapter.AreaViewHolder areaViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(areaViewHolder, "$holder");
        // The iterator only counts, while items are read and written by index with get, so the
        // list must support indexed access.
        Iterator<AreaListItem> it = adapter.areaList.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            int i3 = i2 + 1;
            it.next();
            // Example: with three areas and position 1, entries 0 and 2 end unchecked and entry 1
            // ends checked.
            if (i2 == i) {
                adapter.areaList.get(i).isChecked = true;
                View view2 = areaViewHolder.binding.iconCheckMark;
                Intrinsics.checkNotNullExpressionValue(view2, "holder.binding.iconCheckMark");
                view2.setVisibility(0);
            } else {
                adapter.areaList.get(i2).isChecked = false;
                areaViewHolder.binding.iconCheckMark.setVisibility(8);
            }
            i2 = i3;
        }
        // Both the country and the callback use the row's displayed text, not a field of the area
        // item.
        adapter.country = areaViewHolder.binding.text.getText().toString();
        adapter.onItemTapped.invoke(areaViewHolder.binding.text.getText().toString());
        // The refresh runs last, so rebound rows read the updated flags.
        adapter.callback.notifyChanged();
    }

    public SelectItemClickListener(AreaListAdapter areaListAdapter, int i, AreaListAdapter.AreaViewHolder areaViewHolder) {
        this.adapter = areaListAdapter;
        this.position = i;
        this.holder = areaViewHolder;
    }
}
