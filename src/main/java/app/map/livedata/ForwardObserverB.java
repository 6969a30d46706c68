package app.map.livedata;

import b.r.b0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes every value unchanged to callback; whatever callback returns is discarded.
 */
public final class ForwardObserverB implements b0 {
    public final Function1 callback;

    public ForwardObserverB(Function1 function1) {
        this.callback = function1;
    }

    @Override // b.r.b0
    public final void a(Object obj) {
        Function1 function1 = this.callback;
        Intrinsics.h(function1, "$tmp0");
        function1.invoke(obj);
    }
}
