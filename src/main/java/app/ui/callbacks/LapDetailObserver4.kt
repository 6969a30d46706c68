/*
 * When a lap snapshot arrives, refreshes the lap detail navigation bar and its three buttons. The
 * first button shows the snapshot's heading. The other two show the previous and next laps'
 * headings when the view model holds more than one lap, and are blanked and disabled but still
 * visible otherwise.
 */
package app.ui.callbacks

import android.view.View
import app.data.prefs.PrefsSnapshot
import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment
import jp.co.honda.logr2.R
import kotlin.jvm.internal.Lambda

class LapDetailObserver4(private val fragment: LapDetailFragment) : Lambda<Unit>(1),
    Function1<PrefsSnapshot, Unit> {

    override fun invoke(value: PrefsSnapshot) {
        //Lap Info表示.
        val selectedLap = value
        val loginInfo = fragment.lapDetailViewModel.otherUserInfo.value
        LapDetailFragment.updateNavigationBar(fragment, selectedLap, loginInfo)
        fragment.binding.apply {
            buttonPrev.text = fragment.getString(R.string.lapDetail_004_001, selectedLap.heading ?: 0)
            if (fragment.lapDetailViewModel.laps.size > 1) {
                buttonPlay.visibility = View.VISIBLE
                buttonNext.visibility = View.VISIBLE
                //前後のLAPがある場合
                val prev = fragment.lapDetailViewModel.previousLap()
                // Headings are zero-padded to two digits, so heading 3 shows "#03" and a missing
                // neighbour shows "#00".
                buttonPlay.text = String.format("#%02d", prev?.heading ?: 0)
                val next = fragment.lapDetailViewModel.nextLap()
                buttonNext.text = String.format("#%02d", next?.heading ?: 0)
            } else {
                buttonPlay.text = ""
                buttonNext.text = ""
                buttonPlay.isEnabled = false
                buttonNext.isEnabled = false
                buttonPlay.visibility = View.VISIBLE
                buttonNext.visibility = View.VISIBLE
            }
        }
    }
}
