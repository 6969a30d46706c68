// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), which no
// registry serves and whose service can't be reached here: it writes each event to the log and
// keeps the collection switch; nothing is sent anywhere.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    /** The switch set by setAnalyticsCollectionEnabled; events are logged either way, marked with it. */
    var isCollectionEnabled = true
        private set

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        isCollectionEnabled = enabled
    }

    fun logEvent(name: String, params: Bundle?) {
        val text = params?.keySet()?.sorted()?.joinToString { "$it=${params.get(it)}" } ?: ""
        Log.i(TAG, "$name($text) collection=${if (isCollectionEnabled) "on" else "off"}")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        internal val instance = FirebaseAnalytics()
    }
}
