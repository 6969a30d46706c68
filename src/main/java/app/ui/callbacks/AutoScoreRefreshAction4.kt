/*
 * A no-argument callback that makes the given AutoScoreFragment reload its items through
 * loadItems.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

// AutoScoreFragment の一覧を読み込み直すラムダ
class AutoScoreRefreshAction4(
    private val fragment: AutoScoreFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.loadItems()
    }
}
