/*
 * When run, calls the tire friction view's onReadyToDraw callback, skipping it when the callback
 * is null. TireFrictionSetupRunnable posts it onto the indicator view, so it runs after setup has
 * returned.
 */
package app.ui.listeners;

import com.dalbetec.hondalogr_ext.view.TireFrictionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TireFrictionReadyRunnable implements Runnable {
    public final TireFrictionView view;

    public TireFrictionReadyRunnable(TireFrictionView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        TireFrictionView view = this.view;
        Intrinsics.checkNotNullParameter(view, "this$0");

        Function0<Unit> callback = view.onReadyToDraw;
        if (callback != null) {
            callback.invoke();
        }
    }
}
