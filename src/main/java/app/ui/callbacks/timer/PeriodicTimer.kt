/*
 * Posts TimerTickRunnable on a Handler bound to its own started HandlerThread, so ticks run on
 * that thread. start replaces any queued tick, and reset removes it and zeroes elapsed.
 */
package app.ui.callbacks.timer

import android.os.Handler
import android.os.HandlerThread

class PeriodicTimer(@JvmField val intervalMs: Int = 100, @JvmField var callback: ((Long) -> TimeManagerResult)? = null) {
    @JvmField var tick: Runnable? = null
    @JvmField val handler: Handler = run {
        val thread = HandlerThread("timer_thread").apply { start() }
        Handler(thread.looper)
    }

    @JvmField var elapsed: Long = 0

    /** [intervalMs], under the name the scene detail reads. */
    val interval: Int get() = intervalMs

    fun reset(){
        elapsed = 0
        tick?.let { handler.removeCallbacks(it) }
        tick = null
    }

    fun start(){
        tick?.let { handler.removeCallbacks(it) }
        tick = TimerTickRunnable(this)
        handler.post(tick!!)
    }

    fun isRunning() = tick != null

}
