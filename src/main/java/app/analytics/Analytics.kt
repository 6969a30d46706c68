/*
 * Sends screen-display, error, network, memory and control-use events to Firebase Analytics and
 * mirrors each one to a Timber debug log. Screen timing works as a pair. logScreenStart stores the
 * screen and a fresh UUID in shared state. logScreenComplete logs only when called for that same
 * screen while the UUID is still set, then clears it, so each start yields at most one completion
 * event. The other loggers are independent, one event per call, and setDataCollectionEnabled both
 * switches collection and stores the choice in SettingsStore.
 */
package app.analytics

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.dalbetec.hondalogr_ext.app.MyApplication
import app.location.SettingsStore
import app.model.PreferenceKey
import app.screen.ScreenId
import app.screen.UiElementId
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import timber.log.Timber

object Analytics {

    /**
     * Screen of the latest logScreenStart. It is not cleared on completion, so only sessionUuid
     * shows whether a session is open.
     */
    var currentScreen: ScreenId? = null
    val firebaseAnalytics: FirebaseAnalytics
    var sessionUuid: String? = null //画面表示の開始から表示完了まで保持する

    init {
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = Firebase.analytics
    }

    /**
     * Logs DisplayComplete with the same uuid as the matching DisplayStart, so the two events can
     * be paired. A second call for the same start is dropped because the uuid is cleared at the
     * end.
     */
    fun logScreenComplete(screenId: ScreenId) {
        // フェイルセーフ 呼び出しミスなどで sessionUuid が null の場合、処理しない
        // フェイルセーフ 表示途中で異なる画面の Complete が呼び出された場合、処理しない
        if ((sessionUuid == null) || (currentScreen != screenId)) {
            return
        }

        val dateNow = Date()
        val time = SimpleDateFormat("hh:mm:ss.SSS").format(dateNow)
        firebaseAnalytics.logEvent(
            "DisplayComplete",
            Bundle().apply {
                putString("screen_id", screenId.key)
                putString("time", time)
                putString("uuid", sessionUuid!!)
            }
        )
        Timber.d("DisplayComplete screen_id: " + screenId.key + " time: " + time + " uuid: " + sessionUuid)

        sessionUuid = null
    }

    /**
     * Opens a session. A new random uuid replaces any unfinished one, so an earlier start that
     * never completed gets no DisplayComplete.
     */
    fun logScreenStart(screenId: ScreenId) {
        val dateNow = Date()
        val time = SimpleDateFormat("hh:mm:ss.SSS").format(dateNow)
        sessionUuid = UUID.randomUUID().toString()

        currentScreen = screenId

        firebaseAnalytics.logEvent(
            "DisplayStart",
            Bundle().apply {
                putString("screen_id", screenId.key)
                putString("time", time)
                putString("uuid", sessionUuid!!)
            }
        )
        Timber.d("DisplayStart screen_id: " + screenId.key + " time: " + time + " uuid: " + sessionUuid)
    }


    fun logError(info: String, uuid: String) {
        firebaseAnalytics.logEvent(
            "Error",
            Bundle().apply {
                putString("info", info)
                putString("uuid", uuid)
            }
        )

        Timber.d("Error info: $info uuid: $uuid")
    }

    /**
     * Logs the active network as Wifi or Mobile under a Login event. When both Wi-Fi and cellular
     * are reported, Wi-Fi wins by the order of the when branches. With no active network, another
     * transport or an exception, nothing is logged.
     */
    fun logNetworkStatus() {
        var networkStatus: String? = null
        var isWifi: Boolean? = null

        try {
            val connManager = ContextCompat.getSystemService(
                MyApplication.instance,
                ConnectivityManager::class.java)
            val networkCapabilities = connManager?.getNetworkCapabilities(connManager.activeNetwork)

            networkCapabilities?.run {
                when {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> isWifi = true
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> isWifi = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (isWifi != null) {
            networkStatus = if (isWifi as Boolean) {
                "Wifi"
            } else { // isWifi == false
                "Mobile"
            }
        }

        if (networkStatus != null) {
            firebaseAnalytics.logEvent(
                "Login",
                Bundle().apply {
                    putString("network_status", networkStatus)
                }
            )

            Timber.d("Login: network_status: $networkStatus")
        }
    }

    fun logMemoryUsage() {  // ヒープの使用数。
        var memoryUsage: Float? = null

        try {
            val runtime = Runtime.getRuntime()
            // Used heap is allocated minus free memory. For example, a difference of 52428800
            // bytes gives 52428800 / 1024 / 1024 = 50.0, sent as "50.0 Mbyte".
            val usedMemInMB = (runtime.totalMemory() - runtime.freeMemory()) / 1024f / 1024f  // 単位を Byte から MByte に変換
            memoryUsage = usedMemInMB
        } catch ( e: Exception) {}

        if (memoryUsage != null) {
            val memoryUsageWithUnit: String = "$memoryUsage Mbyte"
            firebaseAnalytics.logEvent(
                "Performance",
                Bundle().apply {
                    putString("memory_usage", memoryUsageWithUnit)
                }
            )

            Timber.d("Performance memory_usage: $memoryUsage Mbyte")
        }
    }

    fun logControlUse(controlId: UiElementId) {
        firebaseAnalytics.logEvent(
            "UseControl",
            Bundle().apply {
                putString("control_id", controlId.key)
            }
        )

        Timber.d("UseControl control_id: ${controlId.key}")
    }

    /**
     * Only the value 1 turns collection on and any other value turns it off. The raw value is
     * stored under DATA_COLLECTION either way.
     */
    fun setDataCollectionEnabled(enable: Int) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(
            enable == 1
        )

        val prefs = SettingsStore()
        prefs.putInt(PreferenceKey.DATA_COLLECTION, enable)
    }
}
