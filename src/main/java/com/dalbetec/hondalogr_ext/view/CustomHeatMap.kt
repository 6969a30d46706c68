/*
 * Fills the race lap view with one lap's samples. setupData drops consecutive repeats and splits
 * the kept items into brake, accelerator pedal and coordinate lists. It then hands them to raceLap
 * and asks it to recalculate its scale.
 */
package com.dalbetec.hondalogr_ext.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RacePositionBinding
import app.data.prefs.LapItem
import com.mapbox.geojson.Point
import jp.co.honda.logr2.R

class CustomHeatMap(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    val binding: RacePositionBinding

    init {
        binding = RacePositionBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_custom_heat_map, this))
    }

    fun setupData(list: List<LapItem>) {
        val latLngList = mutableListOf<Point>()
        val brakeList = mutableListOf<Int>()
        val accelPedalList = mutableListOf<Int>()
        val filteredItems = mutableListOf<LapItem>()
        for (lapItem in list) {
            // Compares only with the last kept item. For example, after keeping (35.0, 139.0), the
            // item (35.0, 139.1) is dropped because its latitude matches, even though the point
            // differs.
            val hasSameDataCombination = if (filteredItems.isNotEmpty()) {
                // Skip an item whose latitude or longitude repeats the last kept item
                lapItem.latitude == filteredItems.last().latitude || lapItem.longitude == filteredItems.last().longitude
            } else {
                false
            }
            if (!hasSameDataCombination) {
                filteredItems.add(lapItem)
            }
        }
        filteredItems.forEach {
            brakeList.add(it.brakePressure)
            accelPedalList.add(it.accelPedalPosition)
            latLngList.add(Point.fromLngLat(it.longitude, it.latitude))
        }
        binding.raceLap.apply {
            points = filteredItems
            // The lists are copied into new ArrayLists, so later changes to the local lists do not
            // reach raceLap.
            routeBrakeList = ArrayList(brakeList)
            routeAccelPedalList = ArrayList(accelPedalList)
            recalculateScale()
        }
    }
}
