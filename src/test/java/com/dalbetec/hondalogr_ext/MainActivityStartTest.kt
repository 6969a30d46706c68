package com.dalbetec.hondalogr_ext

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.dalbetec.hondalogr_ext.activity.MainActivity
import jp.co.honda.logr2.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    @Test
    fun startShowsSplash() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        assertEquals(R.id.splash, host.navController.currentDestination?.id)
    }
}
