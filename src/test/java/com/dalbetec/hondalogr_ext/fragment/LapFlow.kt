/*
 * Shared steps for the lap screen tests. gates() prepares a signed-out start whose data-log
 * storage points at a LogR tree served by FolderDocumentsProvider, and clean() undoes those
 * settings, clears the local data-log source and resets StartFlow. rows() and settle() lay out a
 * list to read its rows and wait on the main looper.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.HelpUrls
import app.datalog.repository.DataLogRepository2
import app.datalog.repository.StartupRepository
import app.location.SettingsStore
import app.model.PreferenceKey
import app.model.UnitVariation
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import device.phonestorage.FolderDocumentsProvider
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The lap screens' tests: the gates of a signed-out start with an import folder, the clean-up, and reading a list's rows. */
object LapFlow {
    /**
     * Removes any stored user, accepts the agreement and the consent, and sets variation 2 with an
     * empty checked-data list. It then creates the folder provider under storage and points the
     * data-log path at its LogR tree.
     */
    fun gates(storage: File) {
        runBlocking { StartupRepository().deleteUserInfo() }
        val store = SettingsStore()
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        store.putInt(PreferenceKey.VARIATION, 2)
        // An empty JSON list, so the lap detail starts with no vehicle data channels checked.
        store.putString(PreferenceKey.LAP_DETAIL_VEHICLE_DATA_CHECKED_LIST, "[]")
        System.setProperty("phone.storage", storage.path)
        Robolectric.buildContentProvider(FolderDocumentsProvider.Host::class.java).create(FolderDocumentsProvider.AUTHORITY)
        store.putString(PreferenceKey.DATA_LOG_STORAGE_PATH, FolderDocumentsProvider.treeUri("LogR").toString())
    }

    /**
     * VARIATION and HelpUrls.currentVariation are both put back to variation 5.
     */
    fun clean() {
        runBlocking { DataLogRepository2(MyApplication.instance).getSource(DataLogReferenceType.LOCAL).clear() }
        SettingsStore().putString(PreferenceKey.DATA_LOG_STORAGE_PATH, "")
        System.clearProperty("phone.storage")
        SettingsStore().putInt(PreferenceKey.VARIATION, 5)
        HelpUrls.currentVariation = UnitVariation.VARIATION_05
        StartFlow.reset()
    }

    fun rows(list: RecyclerView): List<View> {
        // Laying out at 1080 × 1920 creates the visible rows, so only rows that fit that height
        // are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun settle(done: () -> Boolean) {
        // Always makes 50 calls to done(). It idles the looper for 100 ms and sleeps 20 ms only
        // after a false result, so at most 5 s of looper time pass. It returns without failing,
        // and the caller's assertions decide.
        repeat(50) {
            if (!done()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
    }
}
