/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, so each value the observed
 * LiveData emits is passed straight to the wrapped function.
 */
package app.ui.callbacks;

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AutoScoreFunctionObserver implements androidx.lifecycle.Observer {

    public final Function1 function;

    public AutoScoreFunctionObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        int i = AutoScoreFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The function's return value is discarded.
        function1.invoke(obj);
    }
}
