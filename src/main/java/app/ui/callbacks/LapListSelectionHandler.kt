/*
 * Fills the lap list screen from a preferences reader. It builds a navigation title, sets the
 * weather spinner, the measurement text and icon, and enables and fills the memo field. A null
 * reader leaves the screen unchanged.
 */
package app.ui.callbacks

import app.analytics.DateUtils
import app.data.prefs.PrefsReader
import e.h.a.o.model.Weather
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.fragment.LapListFragment
import jp.co.honda.logr2.R

class LapListSelectionHandler(private val fragment: LapListFragment) : Function1<PrefsReader?, Unit> {
    override fun invoke(reader: PrefsReader?) {
        if (reader != null) {
            val dateText = DateUtils.formatMillis(reader.lastSync, "yyyy/MM/dd")
            val startTimeText = DateUtils.formatMillis(reader.lastBackup, "HH:mm")
            val endTimeText = DateUtils.formatMillis(reader.lastSync, "HH:mm")
            // Date and end time both come from lastSync and the start time from lastBackup. They
            // are joined as date, space, start-end, space, location name.
            val title = "$dateText $startTimeText-$endTimeText ${fragment.args.locationName}"
            (fragment.activity as MainActivity).showNavigationTitle(title, true, LapListDataLogAction(fragment))
            val weather = Weather.fromValue(reader.userName)
            // Selection uses the enum ordinal, so spinner rows must follow Weather's declaration
            // order. An unmatched value keeps the current selection, but the spinner is still
            // enabled.
            if (weather != null) {
                fragment.binding.weatherSpinner.setSelection(weather.ordinal)
            }
            fragment.binding.weatherSpinner.isEnabled = true
            // Theme values other than 0 and 1 leave the measurement text and image as they were.
            when (reader.theme) {
                0 -> {
                    fragment.binding.measurementText.text = fragment.getString(R.string.lapList_001_001_2)
                    fragment.binding.measurementImage.setImageResource(2131230904)
                }
                1 -> {
                    fragment.binding.measurementText.text = fragment.getString(R.string.lapList_001_001_1)
                    fragment.binding.measurementImage.setImageResource(2131230909)
                }
            }
            fragment.binding.memoEditText.isEnabled = true
            fragment.binding.memoEditText.setText(reader.serverUrl)
        }
    }
}
