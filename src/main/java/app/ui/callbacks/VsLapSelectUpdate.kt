/*
 * Fills the VS lap-select screen from a PrefsReader, and a null reader changes nothing. The
 * navigation title joins the lastSync date, a time range from lastBackup to lastSync, and the
 * nav-arg location name. The theme picks the measurement text and image, userName picks the
 * weather label, and serverUrl fills the normal text unless the reference type is SERVER_OTHER.
 */
package app.ui.callbacks

import app.analytics.DateUtils
import app.data.prefs.PrefsReader
import e.h.a.o.model.Weather
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.fragment.VsLapSelectFragment
import jp.co.honda.logr2.R

class VsLapSelectUpdate(private val vsLapSelectFragment: VsLapSelectFragment) : (PrefsReader?) -> Unit {
    override fun invoke(prefsReader: PrefsReader?) {
        prefsReader?.let {
            // タイトル用の日時を整形
            val dataDate = DateUtils.formatMillis(it.lastSync, "yyyy/MM/dd")
            val recordStart = DateUtils.formatMillis(it.lastBackup, "HH:mm")
            val recordEnd = DateUtils.formatMillis(it.lastSync, "HH:mm")

            val titleString = "${dataDate} ${recordStart}-${recordEnd} ${vsLapSelectFragment.navArgs.locationName}"

            // This unchecked cast requires the fragment's activity to be a MainActivity.
            val ar = vsLapSelectFragment.activity as MainActivity

            ar.showNavigationTitle(
                titleString, true,
                VsLapSelectAction2(vsLapSelectFragment)
            )

            // 計測に必要な情報を表示
            when(it.theme) {
                // Only themes 0 and 1 update the measurement views; any other value leaves them as
                // they were.
                0 -> {
                    vsLapSelectFragment.binding.measurementText.text = vsLapSelectFragment.getString(R.string.vsLapList_001_001_2)
                    vsLapSelectFragment.binding.measurementImage.setImageResource(2131230904)
                }
                1 -> {
                    vsLapSelectFragment.binding.measurementText.text = vsLapSelectFragment.getString(R.string.vsLapList_001_001_1)
                    vsLapSelectFragment.binding.measurementImage.setImageResource(2131230909)
                }
            }

            // 天気情報を表示
            val weatherLabel = (Weather.fromValue(it.userName) ?: Weather.NotSet).labelId
            // If Weather.fromValue returns null, the label falls back to Weather.NotSet, so an
            // unrecognised userName still shows a label.
            vsLapSelectFragment.binding.weatherText.text = vsLapSelectFragment.getString(weatherLabel)

            if (vsLapSelectFragment.navArgs.referenceType != DataLogReferenceType.SERVER_OTHER) {
                vsLapSelectFragment.binding.normalText.text = it.serverUrl
            }
        }
    }
}
