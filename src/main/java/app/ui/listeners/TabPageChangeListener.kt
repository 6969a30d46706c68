/*
 * Keeps a tab strip in step with a ViewPager2: on each page selection it notifies the optional
 * callback, selects the matching tab, then refreshes the pager's button visibility.
 */
package app.ui.listeners

import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.TabPagerBinding
import com.google.android.material.tabs.TabLayout
import com.dalbetec.hondalogr_ext.view.CustomPagerView

class TabPageChangeListener(
    val listener: ((position: Int) -> Unit)?,
    val binding: TabPagerBinding,
    val tabs: List<TabLayout.Tab?>,
    val pagerView: CustomPagerView,
    val pagerState: CustomPagerView.ButtonMode): ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        listener?.invoke(position)
        // tabs needs an entry for every page position, or this index throws.
        binding.tabs.selectTab(tabs[position], true)
        CustomPagerView.updateButtonVisibility(pagerView, false, pagerState)
    }
}
