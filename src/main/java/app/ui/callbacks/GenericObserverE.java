/*
 * Connects a LiveData source to a Kotlin callback: whenever the value changes, the callback is
 * invoked once with it.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GenericObserverE<T> implements Observer<T> {
    public final Function1 function;

    public GenericObserverE(Function1 function1) {
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        Function1 function1 = this.function;
        int i = AutoScoreSceneDetailGraphFragment.DEFAULT_SELECTION;
        // A null callback slips through the constructor and only throws here.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(t);
    }
}
