package com.dalbetec.hondalogr_ext.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import app.datalog.repository.StartupRepository
import app.location.SettingsStore
import app.model.PreferenceKey
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The tutorial, paged to its end with the pager's own button, completed into Auto Score. */
@RunWith(RobolectricTestRunner::class)
class TutorialFragmentTest {
    private val store = SettingsStore()

    @After
    fun resetStart() {
        StartFlow.reset()
        store.putBoolean(PreferenceKey.IS_TUTORIAL, false)
    }

    /** The share of the dark pixels of button [id], as the window draws it, that lie in its left half: an arrow's base holds most. */
    private fun leftShare(activity: Activity, id: Int): Double {
        val root = activity.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        val at = Rect().also { activity.findViewById<View>(id).getGlobalVisibleRect(it) }
        val dark = { x: Int -> (at.top until at.bottom).count { y -> Color.red(shot.getPixel(x, y)) < 0x80 } }
        val left = (at.left until at.centerX()).sumOf(dark)
        return left.toDouble() / (left + (at.centerX() until at.right).sumOf(dark))
    }

    /** The pager's arrows, as drawn, point outward: the left button shows the placeholder as it is, the right one turned. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLastPageCompletesTheTutorialIntoAutoScore() {
        runBlocking { StartupRepository().deleteUserInfo() }
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        // A region without a server: no login screen.
        store.putInt(PreferenceKey.VARIATION, 2)
        store.putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, true)
        store.putBoolean(PreferenceKey.IS_TUTORIAL, false)

        val second = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        val nav = StartFlow.navController(second)
        assertEquals(R.id.tutorial, nav.currentDestination?.id)
        val complete = second.findViewById<View>(R.id.complete_button)
        repeat(3) {
            assertFalse(complete.isEnabled)
            second.findViewById<View>(R.id.pager_right_button).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The second page shows both arrows.
            if (it == 0) {
                assertTrue(leftShare(second, R.id.pager_left_button) < 0.4)
                assertTrue(leftShare(second, R.id.pager_right_button) > 0.6)
            }
        }
        assertTrue(complete.isEnabled)

        complete.performClick()
        StartFlow.idle()
        assertTrue(store.getBoolean(PreferenceKey.IS_TUTORIAL))
        assertEquals(R.id.auto_score, nav.currentDestination?.id)
    }
}
