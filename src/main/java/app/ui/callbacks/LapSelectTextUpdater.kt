/*
 * Shows a snapshot's size as formatted time in the lap select screen's lap time text.
 */
package app.ui.callbacks

import app.analytics.TimeFormatter
import app.data.prefs.PrefsSnapshot
import com.dalbetec.hondalogr_ext.fragment.VsLapSelectFragment

internal class LapSelectTextUpdater(private val fragment: VsLapSelectFragment) : (PrefsSnapshot?) -> Unit {
    override fun invoke(snapshot: PrefsSnapshot?) {
        // A null snapshot leaves the text as it was.
        if (snapshot != null) {
            fragment.binding.lapTimeText.text = TimeFormatter.formatTimeOrMasked(snapshot.size!!, true)
        }
    }
}
