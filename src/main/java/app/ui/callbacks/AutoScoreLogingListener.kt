package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

class AutoScoreLogingListener(private val fragment: AutoScoreFragment) : (Boolean) -> Unit {
    /**
     * Every change is forwarded, including repeats of the same value.
     */
    override fun invoke(isLogging: Boolean) {
        o.a.a.a("Cange by[isLogManging] $isLogging")
        fragment.updateLogging(isLogging)
    }
}
