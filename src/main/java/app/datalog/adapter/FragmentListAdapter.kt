package app.datalog.adapter

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.fragment.app.Fragment as ScreenFragment

class FragmentListAdapter(owner: ScreenFragment, page: List<ScreenFragment> = listOf()) :
    FragmentStateAdapter(owner) {
    @JvmField val fragments = page.toMutableList()
    private val itemIds = page.map { fragment -> fragment.hashCode().toLong() }.toMutableList()

    override fun getItemCount() = fragments.size
    /**
     * Ids come from fragment hashCode. containsItem must agree with them so FragmentStateAdapter
     * can tell which pages still exist.
     */
    override fun getItemId(position: Int): Long {
        return itemIds[position]
    }
    override fun containsItem(itemId: Long): Boolean {
        return itemIds.contains(itemId)
    }
    override fun createFragment(position: Int): ScreenFragment {
        return fragments[position]
    }

    /**
     * This appends to the current pages instead of replacing them.
     */
    /** The page at [position], or null past the last. */
    fun getFragment(position: Int): ScreenFragment? = fragments.getOrNull(position)

    fun setFragments(fragments:List<ScreenFragment>) {
        this.fragments.addAll(fragments)
        // itemIds stays index-aligned with fragments.
        this.itemIds.addAll(fragments.map { fragment -> fragment.hashCode().toLong() })
        notifyDataSetChanged()
    }
}
