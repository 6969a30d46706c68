/*
 * Zero-argument callback that calls onRetry on the AutoScoreFragment passed to the constructor.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

/**
 * AutoScoreFragment の再試行処理を呼び出す
 */
class AutoScoreRetryAction(private val autoScoreFragment: AutoScoreFragment) : Function0<Unit> {

    override fun invoke() {
        autoScoreFragment.onRetry()
    }

}
