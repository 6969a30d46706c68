/*
 * Turns a Kotlin function into a LiveData Observer; each onChanged call invokes the function once
 * with the new value.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GenericObserverB<T> implements Observer<T> {
    public final Function1 function;

    public GenericObserverB(Function1 function1) {
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        Function1 function1 = this.function;
        // Throws when the stored function is null.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(t);
    }
}
