/*
 * Passes each LiveData value as is to the Kotlin function held by the observer.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VsModeSummaryObserver implements Observer {

    public final Function1 callback;

    @Override
    public final void onChanged(Object value) {
        Function1 callback = this.callback;
        int defaultIndex = VsModeSummaryFragment.DEFAULT_INDEX;
        // A null callback throws at the first delivered change; the constructor stores it without
        // a check.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    public VsModeSummaryObserver(Function1 callback) {
        this.callback = callback;
    }
}
