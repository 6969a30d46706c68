/*
 * When run, calls the meter's onReadyToDraw callback if one is set, and does nothing otherwise.
 * GMeterSetupRunnable posts it onto the new ball view, so it runs later on that view's queue, not
 * during setup.
 */
package app.ui.listeners;

import com.dalbetec.hondalogr_ext.view.GMeterView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GMeterReadyRunnable implements Runnable {
    public final GMeterView meter;

    public GMeterReadyRunnable(GMeterView meter) {
        this.meter = meter;
    }

    @Override
    public final void run() {
        GMeterView meter = this.meter;

        Intrinsics.checkNotNullParameter(meter, "this$0");

        Function0<Unit> callback = meter.onReadyToDraw;
        if (callback != null) {
            callback.invoke();
        }
    }
}
