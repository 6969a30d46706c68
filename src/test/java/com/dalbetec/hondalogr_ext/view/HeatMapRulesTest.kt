/*
 * Checks the lap heat map's colour rule and point filter through CustomRaceLap and CustomHeatMap.
 * The first test asks CustomRaceLap for the colour at pairs of brake pressure and throttle on
 * either side of each band edge and compares the packed colour with expected RGB values. The
 * second passes three samples to CustomHeatMap.setupData. It then reads back, from the
 * CustomRaceLap found inside by id, which points and which brake and throttle values were kept.
 */
package com.dalbetec.hondalogr_ext.view

import android.graphics.Color
import app.lap.model2.SensorSample
import jp.co.honda.logr2.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The lap heat map (lap detail) keeps only points that move in both latitude and longitude, and colours
 * each segment by brake band first, throttle band otherwise.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HeatMapRulesTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Only position, brake and throttle are set; the other fields keep SensorSample's defaults.
     */
    private fun sample(lat: Double, lng: Double, brake: Int, accel: Int) = SensorSample().apply {
        latitude = lat; longitude = lng; brakePressure = brake; accelPedalPosition = accel
    }

    @Test
    fun coloursFollowBrakeThenThrottleBands() {
        val lap = CustomRaceLap(context, Robolectric.buildAttributeSet().build())
        // colorFor picks a colour for the pair, and toColorInt packs it for comparison with
        // Color.rgb.
        val colour = { brake: Int, accel: Int -> lap.toColorInt(lap.colorFor(brake, accel)) }
        // With no brake, throttle 80 and 79 lie on either side of one band edge, and 1 and 0 on
        // either side of another.
        assertEquals(Color.rgb(40, 172, 36), colour(0, 80))
        assertEquals(Color.rgb(0, 204, 0), colour(0, 79))
        assertEquals(Color.rgb(127, 229, 0), colour(0, 1))
        assertEquals(Color.rgb(255, 255, 84), colour(0, 0))
        // Any brake pressure wins over a full throttle.
        assertEquals(Color.rgb(234, 51, 35), colour(6000, 100))
        assertEquals(Color.rgb(255, 63, 0), colour(2500, 100))
        assertEquals(Color.rgb(255, 127, 0), colour(1001, 0))
        // Brake 1000 gives the same colour as no brake and no throttle, while 1001 is already in a
        // brake band, so brake bands begin above 1000.
        assertEquals(Color.rgb(255, 255, 84), colour(1000, 0))
    }

    @Test
    fun pointsRepeatingTheLastKeptLatitudeOrLongitudeAreDropped() {
        val map = CustomHeatMap(context, null)
        // The second sample repeats latitude 35.0 and is dropped, together with its brake value of
        // 900; the third moves in both coordinates and is kept.
        map.setupData(listOf(sample(35.0, 139.0, 0, 50), sample(35.0, 139.1, 900, 0), sample(35.1, 139.2, 3000, 0)))
        val lap = map.findViewById<CustomRaceLap>(R.id.heat_map_race_lap)
        assertEquals(listOf(35.0, 35.1), lap.points!!.map { it.latitude })
        // The brake and throttle lists keep only the values of the kept points, in order.
        assertEquals(listOf(0, 3000), lap.routeBrakeList)
        assertEquals(listOf(50, 0), lap.routeAccelPedalList)
    }
}
