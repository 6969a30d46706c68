/*
 * Sets the holder's y label to the string resource whose ID it receives.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.ScoreDetailFragment

internal class ScoreTextObserver(private val holder: ScoreDetailFragment.ScoreDetailHolder) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        holder.yLabelView.text = holder.owner.getString(it)
    }

}
