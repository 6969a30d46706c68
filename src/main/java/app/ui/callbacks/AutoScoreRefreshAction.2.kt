/*
 * Zero-argument callback that calls onRefresh on the AutoScoreFragment passed to the constructor.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

/**
 * AutoScoreFragment の更新処理を呼び出す
 */
class AutoScoreRefreshAction(private val autoScoreFragment: AutoScoreFragment) : Function0<Unit> {

    override fun invoke() {
        autoScoreFragment.onRefresh()
    }

}
