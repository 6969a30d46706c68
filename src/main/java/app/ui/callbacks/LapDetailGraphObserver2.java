/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each changed value is forwarded
 * unchanged and the function's result is ignored.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LapDetailGraphObserver2 implements Observer {

    public final Function1 function;

    public LapDetailGraphObserver2(Function1 function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }
}
