/*
 * Adapts a Kotlin one-argument function to a lifecycle Observer, forwarding each value given to
 * onChanged to the stored callback and dropping its result.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemObserver implements Observer {
    public final Function1 callback;

    public ItemObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        int defaultIndex = VsModeGMeterFragment.DEFAULT_INDEX;
        Function1 callback = this.callback;
        // A null callback gets past the constructor and only throws here.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }
}
