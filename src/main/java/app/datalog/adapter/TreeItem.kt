/*
 * Parent node with indexed children, read by GroupedListAdapter for child indices 0 until
 * getChildCount().
 */
package app.datalog.adapter

interface TreeItem<TCItem> {
    fun getChildCount(): Int
    fun getChild(position: Int): TCItem
}
