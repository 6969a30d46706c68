/*
 * Bridges a lifecycle Observer to a Kotlin Function1: onChanged passes each emitted value straight
 * to the function and drops its return value.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class MovieMixPlayObserver4 implements Observer {
    public final Function1 function;

    public MovieMixPlayObserver4(Function1 function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
