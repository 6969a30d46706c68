package app.ui.callbacks;

/**
 * Passes every value it receives, unchanged, to the callback given at construction.
 */
public final class VsLapSelectObserver implements b.r.b0 {
    public final h.y.b.l_2 callback;

    @Override
    public final void a(Object obj) {
        h.y.b.l_2 function = this.callback;
        h.y.c.m_2.h(function, "$tmp0");
        // The received object is handed on as is, without a cast.
        function.invoke(obj);
    }

    public VsLapSelectObserver(h.y.b.l_2 callback) {
        this.callback = callback;
    }
}
