/*
 * Flattens a two-level tree into one RecyclerView list where each parent row is followed by its
 * children, all drawn with the single layout and holder that creater returns. onBindViewHolder
 * walks items to find which parent or child a flat position falls on. Only child rows get a click
 * listener, and that listener reports the child to itemListener.
 */
package app.datalog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chart.core.point.ItemBinder

/**
 * このアダプタを使っていい条件。
 * ・1種類のLayoutで表示できること。
 * ・階層構造は親-子の2階層だけ。
 */
class GroupedListAdapter<TPItem : TreeItem<TCItem>, TCItem>(
    private val layoutId: Int,
    private val creater: (View) -> GenericViewHolder<TPItem, TCItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemListener: ItemBinder<TCItem>? = null

    val items: ArrayList<TPItem> = ArrayList()

    /**
     * Counts one row per parent plus each of its children, so child counts [2, 3] give 2 + 5 = 7
     * rows.
     */
    override fun getItemCount(): Int = items.size + items.sumOf { it.getChildCount() }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GenericViewHolder<TPItem, TCItem>
        // offset is the flat position of the current parent row: for counts [2, 3], parent A sits
        // at 0 with children at 1–2, and parent B sits at 3 with children at 4–6.
        var offset = 0
        for (item in items) {
            // positionが親タイプだった場合
            if(position == offset) {
                val itemWrapper = ItemWrapper(
                    ItemType.parent,
                    item,
                    -1
                )
                when (itemWrapper.type) {
                    ItemType.parent -> {
                        holder.bindParent(itemWrapper.parent)
                        // Cleared because a recycled holder may still carry the listener it was
                        // given when it last showed a child row.
                        holder.itemView.setOnClickListener(null)
                    }
                    ItemType.child -> holder.bind(
                        item.getChild(itemWrapper.position),
                        position
                    )
                }
                return
            }
            // The child index is the position minus the row just after the parent, so position 6
            // with offset 3 gives child 2 of the second parent.
            if(position <= (offset + item.getChildCount())) {
                val itemWrapper = ItemWrapper(
                    ItemType.child,
                    item,
                    position - (offset + 1)
                )
                when (itemWrapper.type) {
                    ItemType.parent -> {
                        holder.bindParent(itemWrapper.parent)
                    }
                    ItemType.child ->
                    {
                        holder.bind(
                            item.getChild(itemWrapper.position),
                            position
                        )
                        holder.itemView.setOnClickListener {
                            itemListener?.bind(holder.itemView, itemWrapper.parent.getChild(itemWrapper.position))
                        }
                    }
                }
                return
            }
            // Skips this parent row and all its children to reach the next parent's position.
            offset += item.getChildCount()+1
        }
        // Reached only when position is not below getItemCount(). The message lists each parent's
        // child count to help trace the mismatch.
        throw ArrayIndexOutOfBoundsException(
            "index error. position = $position, listItems.size = ${items.size} [${items.map { it.getChildCount() }.joinToString(", ")}], getItemCount() = $itemCount"
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return creater(
            LayoutInflater.from(parent.context)
                .inflate(layoutId, parent, false)
        )
    }

    enum class ItemType {
        parent,
        child
    }

    class ItemWrapper<TPItem : TreeItem<TCItem>, TCItem>(
        val type: ItemType,
        val parent: TPItem,
        val position: Int
    )
}
