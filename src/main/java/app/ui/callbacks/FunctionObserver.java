/*
 * Adapts a Kotlin one-argument function to a lifecycle Observer, invoking it with each changed
 * value.
 */
package app.ui.callbacks;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements androidx.lifecycle.Observer {

    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 tmp0 = this.function;
        int defaultIndex = LapDetailScoreFragment.DEFAULT_INDEX;
        // The value is passed through uncast, and the function's return value is discarded.
        tmp0.invoke(value);
    }
}
