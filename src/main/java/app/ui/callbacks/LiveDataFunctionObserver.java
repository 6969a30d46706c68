/*
 * Passes every value emitted by an observed LiveData to the wrapped one-argument Kotlin function
 * and discards the function's result.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataFunctionObserver implements Observer {
    /**
     * Called once per emitted value and held for the observer's whole lifetime.
     */
    public final Function1 function;

    public LiveDataFunctionObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
