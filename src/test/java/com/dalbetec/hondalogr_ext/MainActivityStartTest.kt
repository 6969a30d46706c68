/*
 * Launches MainActivity through StartFlow, runs the main looper until idle and checks that the nav
 * host in fragment_container is at the splash destination; StartFlow.reset undoes the start after
 * the test.
 */
package com.dalbetec.hondalogr_ext

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.dalbetec.hondalogr_ext.fragment.StartFlow
import jp.co.honda.logr2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    @After
    fun resetStart() = StartFlow.reset()

    @Test
    fun startShowsSplash() {
        val activity = StartFlow.launch()
        // Runs the queued main-thread work so navigation has set its first destination.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        assertEquals(R.id.splash, host.navController.currentDestination?.id)
    }
}
