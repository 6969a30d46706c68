// Stand-in for the Mapbox Maps SDK threading helper (com.mapbox.maps.threading), not the library:
// it runs the given action on the main looper.
package com.mapbox.maps.threading

import android.os.Handler
import android.os.Looper

object AnimationThreadController {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun postOnMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }
}
