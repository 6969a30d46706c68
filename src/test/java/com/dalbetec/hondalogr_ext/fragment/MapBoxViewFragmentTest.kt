package com.dalbetec.hondalogr_ext.fragment

import androidx.fragment.app.FragmentActivity
import android.view.ViewGroup
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The map part fits its camera so every given point shows, with the asked margin kept clear at the edges. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MapBoxViewFragmentTest {

    @Test
    fun cameraFitShowsEveryPointInsideTheMargin() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MapBoxViewFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val lons = listOf(139.70, 139.76, 139.72)
        val lats = listOf(35.66, 35.69, 35.71)
        fragment.setCameraPosition(MapBoxViewFragment.CameraPosition(lons, lats).apply { margin = 0.2 })

        val map = ((fragment.requireView() as ViewGroup).getChildAt(0) as MapView).getMapboxMap()
        val xs = lons.indices.map { map.pixelForCoordinate(Point.fromLngLat(lons[it], lats[it])).x }
        val ys = lons.indices.map { map.pixelForCoordinate(Point.fromLngLat(lons[it], lats[it])).y }
        // the stand-in's view is 512 px square while unlaid; the tighter axis is filled, with the
        // 20% margin (of the box's span) on each side, so the points span at most 1/1.4 of it
        val spanX = xs.maxOrNull()!! - xs.minOrNull()!!
        val spanY = ys.maxOrNull()!! - ys.minOrNull()!!
        assertTrue(xs.all { it > 0 && it < 512 } && ys.all { it > 0 && it < 512 })
        assertTrue(spanX <= 512 / 1.4 + 1 && spanY <= 512 / 1.4 + 1)
        assertTrue(maxOf(spanX, spanY) >= 512 / 1.4 - 1)
    }
}
