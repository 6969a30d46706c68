/*
 * Binds one lap snapshot to the lap detail score screen. Five snapshot values, each doubled and
 * read as 0 when missing, become a single red radar data set. Next it sets the title time, the
 * lap's rank (a podium icon or a plain number), a grade label, and the altitude text together with
 * the state of button1.
 */
package app.ui.callbacks

import android.view.View
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import app.analytics.TimeFormatter
import app.data.prefs.PrefsSnapshot
import app.unit.ForceUnit
import app.unit.MetricPrefix
import e.h.a.o.model.PodiumRank
import e.h.a.o.model.Grade

internal class RadarScoreBindAction(private val fragment: LapDetailScoreFragment) :
    (PrefsSnapshot) -> Unit {
    override fun invoke(target: PrefsSnapshot) {
        // Fixed order of the radar axes; for example a roll of 1.5 plots at 3.0.
        val values = arrayOf(
            (target.latitude ?: 0f) * 2f,
            (target.heightRatio ?: 0f) * 2f,
            (target.weight ?: 0f) * 2f,
            (target.roll ?: 0f) * 2f,
            (target.pitch ?: 0f) * 2f,
        )
        val entries = buildList { values.indices.forEach { add(RadarEntry(values[it])) } }
        val dataSet = RadarDataSet(entries, "radar-chart-values").also { ds ->
            ds.setDrawFilled(false)
            ds.setDrawHighlightCircleEnabled(true)
            ds.highlightCircleFillColor = 0xFFFF0000.toInt()
            ds.valueTextSize = 0f
            ds.lineWidth = 1.5f
            ds.color = 0xFFFF0000.toInt()
        }
        with(fragment.binding) {
            // isActive is passed to the chart and then cleared, so only the first bind after it is
            // set sees true.
            radarChart.setScoreData(RadarData(dataSet), fragment.isActive)
        }
        fragment.isActive = false
        fragment.let {
            it.binding.titleText.text =
                TimeFormatter.formatTimeOrMasked(target.size ?: 0, true)
            // One-based position of this snapshot among the laps sorted by LapTimeComparator; the
            // third lap gives 3. If the snapshot is not in the list, indexOf gives -1 and the rank
            // is 0.
            val rank =
                it.viewModel!!.laps.sortedWith(LapTimeComparator()).indexOf(target) + 1
            // Only the first four PodiumRank entries count; a rank none of them matches falls to
            // outside and is shown as a number.
            when (PodiumRank.values().take(4).firstOrNull { elem -> elem.rank == rank }
                ?: PodiumRank.outside) {
                PodiumRank.outside -> {
                    it.binding.icon.visibility = View.GONE
                    it.binding.text2.visibility = View.VISIBLE
                    it.binding.text2.text = rank.toString()
                }
                else -> {
                    it.binding.icon.visibility = View.VISIBLE
                    it.binding.text2.visibility = View.GONE
                    PodiumRank.values().take(4).firstOrNull { elem -> elem.rank == rank }?.imageId
                        ?.let { imageId ->
                            it.binding.icon.setImageResource(imageId.toInt())
                        }
                }
            }
            // The label is taken from the first of the first six Grade entries whose score equals
            // accuracy (missing means 0), or from Grade.None.
            it.binding.text1.text =
                (Grade.values().take(6).firstOrNull { elem -> elem.score == (target.accuracy ?: 0) }
                    ?: Grade.None).label
            val altitude = target.altitude
            // With no altitude, button1 is disabled and "--" is shown.
            if (altitude == null) {
                it.binding.button1.isEnabled = false
                it.binding.text3.text = "--"
            } else {
                it.binding.button1.isEnabled = true
                it.binding.text3.text =
                    "%d%s".format(altitude, ForceUnit.points.withPrefix(MetricPrefix.none))
            }
        }
    }
}
