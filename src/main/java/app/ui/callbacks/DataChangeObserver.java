package app.ui.callbacks;

import h.y.b.Function1;
import h.y.c.Intrinsics;

/**
 * Adapts a Function1 to the b.r.b0 callback. Every value given to a is passed on unchanged.
 */
public final class DataChangeObserver
implements b.r.b0 {
    public final Function1 function;

    public DataChangeObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void a(Object object) {
        Function1 function1 = this.function;
        int n2 = VsDisplayFragment.DEFAULT_INDEX;
        Intrinsics.h(function1, "$tmp0");
        function1.invoke(object);
    }
}
