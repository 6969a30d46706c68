package app.ui.callbacks;

import h.y.b.Function1;
import h.y.c.Intrinsics;

/**
 * Adapts a Function1 to the b.r.b0 callback. Every value given to a is passed on unchanged.
 */
public final class CompanionObserver
implements b.r.b0 {
    public final Function1 function;

    public CompanionObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void a(Object object) {
        Function1 function1 = this.function;
        int n2 = CompanionFragment.DEFAULT_SELECTION;
        Intrinsics.h(function1, "$tmp0");
        function1.invoke(object);
    }
}
