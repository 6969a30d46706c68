/*
 * RecyclerView holder whose subclasses fill its view from one item and its position.
 */
package app.chart

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<TItem> (view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: TItem, position: Int)
}
