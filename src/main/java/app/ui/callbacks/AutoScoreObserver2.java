/*
 * Adapts a Kotlin one-argument function to a lifecycle Observer: each value given to onChanged
 * goes unchanged to the stored callback, and what the callback returns is dropped.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AutoScoreObserver2 implements Observer {
    public final Function1 callback;

    public AutoScoreObserver2(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        int defaultIndex = AutoScoreFragment.defaultIndex;
        Function1 callback = this.callback;
        // A null callback gets past the constructor and only throws here, on the first value.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }
}
