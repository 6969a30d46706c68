/*
 * Adapts a Kotlin one-argument function to a lifecycle Observer: each value given to onChanged
 * goes unchanged to the stored callback, and the callback's result is dropped.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LapDetailObserver3 implements Observer {
    public final Function1 callback;

    public LapDetailObserver3(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        int defaultIndex = LapDetailFragment.DEFAULT_INDEX;
        Function1 callback = this.callback;
        // A null callback gets past the constructor and only throws here, on the first value.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }
}
