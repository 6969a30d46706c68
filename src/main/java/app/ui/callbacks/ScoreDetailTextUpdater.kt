/*
 * Sets the holder's comment text to the string resource with the given ID, resolved through the
 * holder's owner fragment.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.ScoreDetailFragment

class ScoreDetailTextUpdater(
    private val holder: ScoreDetailFragment.ScoreDetailHolder
) : (Int) -> Unit {
    override fun invoke(textRes: Int) {
        holder.commentView.text = holder.owner.getString(textRes)
    }
}
