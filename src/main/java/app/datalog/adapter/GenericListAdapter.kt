/*
 * Adapts a flat list to a RecyclerView with one layout for every row. onCreateViewHolder inflates
 * layoutId and passes the view to creater, and onBindViewHolder casts the holder back to
 * ItemViewHolder so it can bind the item at that position. Callers replace the data through
 * setItems and receive row taps through itemListener, which is read when the tap happens.
 */
package app.datalog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chart.ItemViewHolder
import app.chart.core.point.ItemBinder

/**
 * RecyclerViewの標準アダプター処理だけ持つ、共通のクラス
 */
class GenericListAdapter<TItem, THolder : ItemViewHolder<TItem>>(
    private var layoutId: Int,
    private var creater: (View) -> THolder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var itemListener: ItemBinder<TItem>? = null

    @JvmField
    val items: ArrayList<TItem> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return creater(
            LayoutInflater.from(parent.context)
                .inflate(layoutId, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder<TItem>
        holder.bind(items[position], position)
        // The listener reads items[position] when tapped, not when bound, so it relies on the
        // rebind that setItems triggers after the list changes.
        holder.itemView.setOnClickListener {
            itemListener?.bind(holder.itemView, items[position])
        }
    }

    fun setItems(items: List<TItem>) {
        // Copies the given elements into the adapter's own list, so later changes to the caller's
        // list are not seen until setItems runs again.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setItemListener(listener: ItemBinder<TItem>) {
        this.itemListener = listener
    }
}
