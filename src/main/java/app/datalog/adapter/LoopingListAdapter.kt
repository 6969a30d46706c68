/*
 * Base adapter that repeats a list: while looping is on and the list is non-empty, it reports
 * Int.MAX_VALUE items.
 */
package app.datalog.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * リストを繰り返し表示するアダプター
 *  itemDataList　表示するアイテムのリスト（繰り返し時のアイテム数は Int.MAX_VALUE）
 */
abstract class LoopingListAdapter<ItemData, ViewHolder : RecyclerView.ViewHolder>(
    val itemDataList: List<ItemData>
) : RecyclerView.Adapter<ViewHolder>() {
    var looping: Boolean = true    //リストの反復の制御

    override fun getItemCount(): Int {
        return if (looping && itemDataList.isNotEmpty()) {
            Int.MAX_VALUE
        } else {
            itemDataList.size
        }
    }

    /**
     * Positions wrap by modulo, so with 3 items, position 7 maps to index 1; an empty list reports
     * 0 items.
     */
    protected fun getItem(position: Int): ItemData = itemDataList[if (looping) position % itemDataList.size else position]
}
