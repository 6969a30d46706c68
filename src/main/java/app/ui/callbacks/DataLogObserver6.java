/*
 * Wraps a Kotlin Function1 as a lifecycle Observer, invoking it with each changed value and
 * ignoring what it returns.
 */
package app.ui.callbacks;

import kotlin.jvm.functions.Function1;

public final class DataLogObserver6 implements androidx.lifecycle.Observer {
    public final Function1 function;

    public DataLogObserver6(Function1 function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
