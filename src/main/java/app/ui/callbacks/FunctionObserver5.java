/*
 * Wraps a Kotlin function as a LiveData Observer, so each delivered value goes straight to that
 * function.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver5 implements Observer {
    public final Function1 function;

    public FunctionObserver5(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        int i2 = DataLogGraphFragment.INITIAL_INDEX;
        // Throws if the stored function is null.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
