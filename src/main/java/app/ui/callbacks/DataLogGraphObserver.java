/*
 * Passes every value observed from a LiveData straight to a stored Kotlin function; a null
 * function throws NullPointerException on the first change.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DataLogGraphObserver implements Observer {
    public final Function1 listener;

    public DataLogGraphObserver(Function1 function1) {
        this.listener = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.listener;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
