package app.ui.callbacks;

import h.y.b.Function1;

/**
 * Forwards every observed value, null included, to the wrapped function.
 */
public final class VsLapSelectObserver4 implements b.r.b0 {
    public final Function1 function;

    public VsLapSelectObserver4(Function1 function) {
        this.function = function;
    }

    @Override // b.r.b0
    public final void a(Object obj) {
        this.function.invoke(obj);
    }
}
