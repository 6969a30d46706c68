/*
 * Reacts to loaded movie data on the mixed-movie screen. If the memo is empty, it fills it with a
 * text whose date placeholders carry the movie's end time. It also creates the overlay views once,
 * sized by the movie's resolution. The screen-complete analytics event is logged on every call,
 * even when the data is null.
 */
package app.ui.callbacks

import android.view.View
import app.analytics.Analytics
import app.lap.model.MovieData
import app.model.OverlayLayout
import app.model.VideoQuality
import com.dalbetec.hondalogr_ext.fragment.MovieMixedFragment
import com.dalbetec.hondalogr_ext.view.MovieOverlayView
import jp.co.honda.logr2.R
import java.text.SimpleDateFormat
import java.util.Date

class MovieMixedTimeHandler constructor(private val fragment: MovieMixedFragment) :
    (MovieData?) -> Unit {

    override fun invoke(it: MovieData?) {
        it?.let { data ->
            val endDateTime = data.effectiveEndDate * 1L
            val end = Date(endDateTime)
            val isBlank = fragment.binding.memoInput.text.isEmpty()
            // The memo is filled only while it is empty, so text the user already typed is kept.
            if (isBlank) {
                val formatList = listOf(
                    formatSet(
                        "yyyy/MM/dd HH:mm",
                        "yyyy/MM/dd k:mm"
                    ),
                    formatSet(
                        "dd/MM/yyyy HH:mm",
                        "dd/MM/yyyy k:mm"
                    )
                )
                // Each pair maps a placeholder pattern to the end time formatted by
                // SimpleDateFormat in the default locale and time zone; k gives hours 1 to 24, so
                // a time just after midnight shows as 24:05, not 00:05.
                val dateTimeFormatList = formatList.map {
                    val javaFormat = it.format
                    val ktFormat = it.ktFormat
                    val dateTimeString = SimpleDateFormat(ktFormat).format(end)
                    javaFormat to dateTimeString
                }
                var synthesticString = fragment.getString(R.string.synthetic_001_012)
                // Placeholders missing from the string resource leave it unchanged.
                for (dateTimeFormat in dateTimeFormatList) {
                    //  {yyyy/MM/dd HH:mm} と {dd/MM/yyyy HH:mm} に対応
                    val key = "{${dateTimeFormat.first}}"
                    synthesticString =
                        synthesticString.replace(key, dateTimeFormat.second)
                }
                fragment.binding.memoInput.setText(synthesticString)
            }
            // Overlays are built only while the list is empty, so later calls reuse them.
            if (fragment.overlayViews.isEmpty()) {
                // プロセッサ数分のオーバーレイを作成
                val count = Runtime.getRuntime().availableProcessors()
                val resolution = data.resolution
                // Throws if the resolution code matches no VideoQuality.
                val layout = VideoQuality.values().firstOrNull { it.code == resolution }!!
                val setting = when (layout) {
                    VideoQuality.HIGH -> OverlayLayout.MIXED_HIGH
                    VideoQuality.MIDDLE -> OverlayLayout.MIXED_MIDDLE
                    VideoQuality.LOW -> OverlayLayout.MIXED_LOW
                }
                repeat(count) {
                    val overlayView =
                        MovieOverlayView(fragment.requireContext(), null)
                    overlayView.setting(setting)
                    overlayView.visibility = View.INVISIBLE
                    // Each overlay lays out at the picture's size, the frame it is drawn into.
                    fragment.binding.settingsLayout.addView(overlayView, layout.width, layout.height)
                    fragment.overlayViews.add(overlayView)
                }
            }
        }

        // アクセスログ
        Analytics.logScreenComplete(fragment.screenType)
    }

}
