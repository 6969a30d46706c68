/*
 * Writes each new logging flag to the debug log, then passes it to the fragment's updateLogging.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment
import timber.log.Timber

class AutoScoreLogingListener(private val fragment: AutoScoreFragment) : (Boolean) -> Unit {
    override fun invoke(isLogging: Boolean) {
        Timber.d("Cange by[isLogManging] $isLogging")
        fragment.updateLogging(isLogging)
    }
}
