/*
 * Checks analytics by reading the event lines logged under the FirebaseAnalytics tag, which
 * ShadowLog keeps. Each test clears that log first, so only its own events count. The After hook
 * resets StartFlow, so each test begins the start flow anew.
 */
package app.analytics

import app.location.SettingsStore
import app.model.PreferenceKey
import androidx.test.platform.app.InstrumentationRegistry
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.fragment.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Background job: screen sessions and app transitions reported to analytics (the Firebase stand-in logs each event). */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    @After
    fun resetStart() {
        StartFlow.reset()
    }

    @Test
    fun theStartReportsTheFirstScreenAndTheTransitionsOfItsActivity() {
        // The agreement version is stored empty before the flow starts.
        SettingsStore().putString(PreferenceKey.AGREEMENT_VERSION, "")
        ShadowLog.clear()
        val activity = StartFlow.toCountryScreen()
        // Pausing the activity produces the BackgroundTransition event checked last.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)
        val log = events()
        assertTrue(log.toString(), log.any { it.startsWith("DisplayStart(") && "screen_id=terms_select" in it })
        assertTrue(log.toString(), log.any { it.startsWith("ForegroundTransition(screen_id=terms_select)") })
        assertTrue(log.toString(), log.any { it.startsWith("BackgroundTransition(screen_id=terms_select)") })
    }

    @Test
    fun aScreenCompletesOnceAndOnlyForTheScreenThatStarted() {
        ShadowLog.clear()
        Analytics.logScreenStart(ScreenId.DATA_LOG)
        // AUTO_SCORE was never started, so its completion logs nothing, and the repeated DATA_LOG
        // completion is dropped, leaving one DisplayComplete.
        Analytics.logScreenComplete(ScreenId.AUTO_SCORE)
        Analytics.logScreenComplete(ScreenId.DATA_LOG)
        Analytics.logScreenComplete(ScreenId.DATA_LOG)
        val log = events()
        // Takes the uuid value up to the next comma or closing parenthesis; equal uuids tie the
        // completion to its start.
        val uuid = { line: String -> Regex("uuid=([^,)]+)").find(line)!!.groupValues[1] }
        val completes = log.filter { it.startsWith("DisplayComplete(") }
        assertEquals(log.toString(), 1, completes.size)
        assertTrue("screen_id=data_log" in completes[0])
        assertEquals(uuid(log.first { it.startsWith("DisplayStart(") }), uuid(completes[0]))
    }
}
