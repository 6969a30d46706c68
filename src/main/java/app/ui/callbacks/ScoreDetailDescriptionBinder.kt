/*
 * Resolves the score mark string through the holder's owning fragment and shows it in xLabelView.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.ScoreDetailFragment

class ScoreDetailDescriptionBinder(private val scoreDetail: ScoreDetailFragment.ScoreDetailHolder) : (Int) -> Unit {
    override fun invoke(scoreMarkId: Int) {
        scoreDetail.xLabelView.text = scoreDetail.owner.getString(scoreMarkId)
    }
}
