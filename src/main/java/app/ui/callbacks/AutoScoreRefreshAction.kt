/*
 * Zero-argument callback that asks AutoScoreFragment to refresh the scores of the fragment it
 * holds.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

//スコア表示再読み込みイベント
    class AutoScoreRefreshAction(val fragment: AutoScoreFragment) : Function0<Unit> {
        override fun invoke() {
            AutoScoreFragment.refreshScores(fragment)
        }
    }
