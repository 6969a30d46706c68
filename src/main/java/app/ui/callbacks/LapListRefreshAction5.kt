package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.LapListFragment
import com.dalbetec.hondalogr_ext.fragment.LapListFragment.Companion.navigateToReLogin

/**
 * ラップ一覧を更新する。
 */
internal class LapListRefreshAction5(
    private val fragment: LapListFragment
) : () -> Unit {

    /**
     * Opens the login again, as the token-expired dialog's OK.
     */
    override fun invoke() = fragment.navigateToReLogin()
}
