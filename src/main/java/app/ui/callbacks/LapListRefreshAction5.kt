package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.LapListFragment

/**
 * ラップ一覧を更新する。
 */
internal class LapListRefreshAction5(
    private val fragment: LapListFragment
) : () -> Unit {

    /**
     * This hands the fragment to the shared refreshList and does nothing else.
     */
    override fun invoke() = LapListFragment.refreshList(fragment)
}
