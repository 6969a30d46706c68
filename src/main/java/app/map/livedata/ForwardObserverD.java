/*
 * Sends each changed value to the captured function without transforming it and discards the
 * result.
 */
package app.map.livedata;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardObserverD implements Observer {
    public final Function1 callback;

    public ForwardObserverD(Function1 function1) {
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Function1 function1 = this.callback;
        // Checked on every change, so a null function fails at the first delivered value, not at
        // construction.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
