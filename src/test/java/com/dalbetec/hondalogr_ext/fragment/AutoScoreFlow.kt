/*
 * Shared start and end steps for the Auto Score tests, plus helpers for building data and waiting
 * on the screen. Tests call setUp before launching and tearDown afterwards. setUp removes the
 * stored user, writes the onboarding flags, blanks the storage path and clears the score tables.
 * tearDown undoes this and also resets the variation, flags and phone.storage property that tests
 * may have changed. copyLogs puts logger files into a new temporary phone folder and points Auto
 * Score at it, so it must run before the activity starts. daysAgoAt builds local timestamps for
 * seeded drives. waitFor polls the main looper and lays out the window.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Looper
import android.view.View
import app.datalog.repository.StartupRepository
import app.location.SettingsStore
import app.model.PreferenceKey
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.data.realm.autoscore.AutoLog
import com.dalbetec.hondalogr_ext.model.DBModel
import device.carlogger.CarLogger
import device.phonestorage.FolderDocumentsProvider
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.Calendar

/** The Auto Score tests' start: past the onboarding gates, no stored user, no scores on the phone. */
object AutoScoreFlow {

    fun setUp() {
        // runBlocking finishes the deletion before any setting is written.
        runBlocking { StartupRepository().deleteUserInfo() }
        val store = SettingsStore()
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        store.putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, true)
        store.putBoolean(PreferenceKey.IS_TUTORIAL, true)
        // This overwrites any folder path left by an earlier copyLogs call.
        store.putString(PreferenceKey.AUTO_SCORE_STORAGE_PATH, "")
        clearScores()
    }

    fun tearDown() {
        clearScores()
        // tearDown clears scores and user info the same way setUp does, so the order in which
        // tests run does not matter.
        runBlocking { StartupRepository().deleteUserInfo() }
        StartFlow.reset()
        // Many tests set variation 2, so the server region 0 is put back here.
        SettingsStore().putInt(PreferenceKey.VARIATION, 0)
        SettingsStore().putBoolean(PreferenceKey.IS_TUTORIAL, false)
        SettingsStore().putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, false)
        // This drops the temporary folder set by copyLogs.
        System.clearProperty("phone.storage")
    }

    /** The car's [logs], each a file the logger stand-in writes into a new phone folder, picked for Auto Score. */
    fun copyLogs(vararg logs: AutoLog) {
        // Each call makes a fresh temporary directory and exposes it as the phone's storage
        // through the phone.storage property.
        System.setProperty("phone.storage", Files.createTempDirectory("phone").toString())
        // The provider is created under AUTHORITY so the tree URI stored below can be resolved.
        Robolectric.buildContentProvider(FolderDocumentsProvider.Host::class.java).create(FolderDocumentsProvider.AUTHORITY)
        // Each log gets its own CarLogger and a file named from its id inside LogR, so id 10
        // writes "auto10".
        logs.forEach { CarLogger().add(it).writeTo(File(FolderDocumentsProvider.storageFolder(), "LogR"), "auto${it.id}") }
        SettingsStore().putString(PreferenceKey.AUTO_SCORE_STORAGE_PATH, FolderDocumentsProvider.treeUri("LogR").toString())
    }

    /**
     * This empties four DAOs in one runBlocking and returns once all are cleared.
     */
    fun clearScores() = runBlocking {
        DBModel().run {
            configDao.deleteAll()
            syncDao.clearStops()
            profileDao.clearTracks()
            tagDao.clearSummaries()
        }
    }

    /**
     * Days are subtracted first, then the time is set to the whole hour. For example, daysAgoAt(1,
     * 8) is yesterday at 08:00:00.000 local time, and daysAgoAt(0, 0) is today's midnight.
     * Calendar rolls into the previous month when needed.
     */
    fun daysAgoAt(days: Int, hour: Int): Long = Calendar.getInstance().run {
        add(Calendar.DAY_OF_MONTH, -days)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    /** Lets the main looper run and lays the screen out until [condition] holds, or 10 s. */
    fun waitFor(activity: MainActivity, condition: () -> Boolean) {
        // This makes up to 100 rounds of 100 ms of looper time, about 10 s. After the condition
        // holds, the remaining rounds do nothing. A timeout does not fail here, so callers assert
        // after waiting.
        repeat(100) {
            if (!condition()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // An exact 1080x1920 measure and layout makes RecyclerView bind its rows so their
                // texts can be read.
                activity.window.decorView.measure(
                    View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
                )
                activity.window.decorView.layout(0, 0, 1080, 1920)
                // The real 20 ms sleep gives work on other threads time to finish between rounds.
                Thread.sleep(20)
            }
        }
    }
}
