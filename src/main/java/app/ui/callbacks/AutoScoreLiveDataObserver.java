/*
 * Forwards each value it observes, unchanged, to the stored Function1; the function's return value
 * is discarded, and null handling is left to the function.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class AutoScoreLiveDataObserver implements Observer {
    public final Function1 callback;

    public AutoScoreLiveDataObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function1 = this.callback;
        function1.invoke(value);
    }
}
