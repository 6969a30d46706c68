/*
 * Base holder for GroupedListAdapter that binds either a parent row through bindParent or a child
 * row through bind.
 */
package app.datalog.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class GenericViewHolder<TPItem : TreeItem<TCItem>, TCItem>(view: View)
    : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: TCItem, position: Int)

    abstract fun bindParent(item: TPItem)
}
