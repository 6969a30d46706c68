/*
 * Wraps a Kotlin one-argument function as a LiveData Observer. Every value the observer receives
 * is handed unchanged to that function.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver4 implements Observer {
    public final Function1 callback;

    public FunctionObserver4(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.callback;
        int i = DataCaptureFragment.DEFAULT_INDEX;
        // A null callback makes the Kotlin check throw before invoke.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
