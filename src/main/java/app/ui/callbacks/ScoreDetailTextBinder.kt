/*
 * Resolves the text resource through the holder's owning fragment and shows it as the title.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.ScoreDetailFragment

class ScoreDetailTextBinder(private val scoreDetail: ScoreDetailFragment.ScoreDetailHolder) : (Int) -> Unit {
    override fun invoke(txtId: Int) {
        scoreDetail.titleView.text = scoreDetail.owner.getString(txtId)
    }
}
