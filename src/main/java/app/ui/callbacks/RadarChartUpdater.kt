/*
 * Turns a source/target pair of snapshots into radar chart data and score panel texts. It builds
 * one five-point data set per role entry in valuesByType, labels and colours it by role, and hands
 * them to the child fragment's sync along with the fragment's isFirstAttach flag. It then writes
 * each side's altitude and accuracy rating into the binding. Finally it clears isFirstAttach, so
 * only the first update after the flag is set sees true.
 */
package app.ui.callbacks

import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import app.data.prefs.PrefsSnapshot
import app.model.Rating
import e.h.a.o.model.VsRole
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet
import com.dalbetec.hondalogr_ext.viewmodel.VsModeViewModel

internal class RadarChartUpdater(
    val fragment: VsModeScoreRadarFragment,
) : (VsModeViewModel.SourceTargetPair<PrefsSnapshot>) -> Unit {

    override fun invoke(data: VsModeViewModel.SourceTargetPair<PrefsSnapshot>) {
        val dataSets = mutableListOf<IRadarDataSet>()

        // toList gives (role, snapshot) pairs; the data set order follows the map's iteration
        // order.
        data.valuesByType.toList().forEach {
            val snapshot = it.second
            // Axis order is fixed as latitude, heightRatio, weight, roll, pitch; each is doubled,
            // with null taken as 0, so a roll of 1.5 plots as 3.0.
            val values = listOf(
                RadarEntry((snapshot.latitude ?: 0f) * 2f),
                RadarEntry((snapshot.heightRatio ?: 0f) * 2f),
                RadarEntry((snapshot.weight ?: 0f) * 2f),
                RadarEntry((snapshot.roll ?: 0f) * 2f),
                RadarEntry((snapshot.pitch ?: 0f) * 2f)
            )
            // With no else branch, this when must cover every VsRole value, so adding a role
            // breaks compilation here and below.
            val label = when (it.first) {
                VsRole.SOURCE -> "radar-chart-values_source"
                VsRole.TARGET -> "radar-chart-values_target"
            }
            val color = when (it.first) {
                VsRole.SOURCE -> Color.parseColor("#FD0E33")
                VsRole.TARGET -> Color.parseColor("#1059F8")
            }
            val dataSet = RadarDataSet(values, label).also { dS ->
                dS.setDrawFilled(false)
                dS.setDrawHighlightCircleEnabled(true)
                // A text size of 0 keeps the per-point value labels from showing.
                dS.valueTextSize = 0f
                dS.lineWidth = 1.5f
                dS.highlightCircleFillColor = color
                dS.color = color
            }
            dataSets.add(dataSet)
        }

        val radarData = RadarData(dataSets)

        fragment.childFragment.run { sync(radarData, fragment.isFirstAttach) }
        fragment.binding.run {
            // A null altitude shows "--" instead of a number.
            data.source.altitude?.also {
                timeText.text = it.toString()
            } ?: kotlin.run {
                timeText.text = "--"
            }
            data.target.altitude?.also {
                valueText.text = it.toString()
            } ?: kotlin.run {
                valueText.text = "--"
            }

            // source
            val sourceAccuracy = data.source.accuracy ?: 0
            val sourceRating = Rating.values().find { it.value == sourceAccuracy }
            if (sourceRating == null) {
                speedText.text = "-"
            } else {
                speedText.setText(sourceRating.text)
                val icon = ResourcesCompat.getDrawable(fragment.resources, sourceRating.starImageRes, null)
                iconFirst.setImageDrawable(icon)
            }
            // target
            val targetAccuracy = data.target.accuracy ?: 0
            val targetRating = Rating.values().find { it.value == targetAccuracy }
            if (targetRating == null) {
                labelText.text = "-"
            } else {
                labelText.setText(targetRating.text)
                val icon = ResourcesCompat.getDrawable(fragment.resources, targetRating.starImageRes, null)
                iconSecond.setImageDrawable(icon)
            }
        }

        // Cleared only after sync has read it.
        fragment.isFirstAttach = false
    }
}
