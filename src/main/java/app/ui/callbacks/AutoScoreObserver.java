/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, so each value the observed
 * LiveData emits is handed unchanged to that function.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AutoScoreObserver implements Observer {
    public final Function1 function;

    public AutoScoreObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.function;
        int defaultIndex = AutoScoreFragment.defaultIndex;
        // Throws if the wrapped function is null, before invoking it.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
