/*
 * Runs one tick of a periodic timer. It passes the elapsed time to the timer's callback, advances
 * elapsed when the result asks, and posts the timer's tick runnable again about one interval later
 * unless the result asks to stop.
 */
package app.ui.callbacks.timer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TimerTickRunnable implements Runnable {
    public final PeriodicTimer periodicTimer;

    public TimerTickRunnable(PeriodicTimer periodicTimer) {
        this.periodicTimer = periodicTimer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PeriodicTimer periodicTimer = this.periodicTimer;
        Intrinsics.checkNotNullParameter(periodicTimer, "this$0");
        long currentTimeMillis = System.currentTimeMillis();
        Function1 function1 = periodicTimer.callback;
        // Without a callback, or when the callback returns null, a default TimeManagerResult
        // decides next and stop.
        TimeManagerResult result = function1 != null ? (TimeManagerResult) function1.invoke(Long.valueOf(periodicTimer.elapsed)) : null;
        if (result == null) {
            result = new TimeManagerResult();
        }
        if (result.next) {
            // For example, elapsed 3000 with intervalMs 1000 becomes 4000, while the callback was
            // given 3000 on this tick.
            periodicTimer.elapsed = (periodicTimer.intervalMs * 1) + periodicTimer.elapsed;
        }
        // time spent in the callback is subtracted from the next delay
        long callbackDuration = System.currentTimeMillis() - currentTimeMillis;
        Runnable runnable = periodicTimer.tick;
        if (runnable != null) {
            if (!result.stop) {
                // With intervalMs 1000 and a 120 ms callback, the next post waits 880 ms; a
                // callback slower than the interval gives a negative delay, which Handler treats
                // as zero.
                periodicTimer.handler.postDelayed(runnable, periodicTimer.intervalMs - callbackDuration);
            } else {
                // Clearing tick ends the repost chain.
                periodicTimer.tick = null;
            }
        }
    }
}
